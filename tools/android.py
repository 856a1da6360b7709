#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin, one Maven command does all).

  android.py unpack TARGET     libs: each AAR of TARGET/aars -> classes.jar and libs/*.jar into
                               TARGET/classes, res/, R.txt and the manifest into TARGET/aar/NAME
  android.py sources TARGET    app: the sources under src/main/java but those that excluded-sources.txt
                               lists, and the stand-ins under stubs/, copied into TARGET/src for the
                               compilers
"""
import os, re, shutil, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def unpack(target):
    classes, aar = os.path.join(target, "classes"), os.path.join(target, "aar")
    shutil.rmtree(aar, ignore_errors=True)
    os.makedirs(os.path.join(classes, "META-INF"), exist_ok=True)
    for name in sorted(os.listdir(os.path.join(target, "aars"))):
        with zipfile.ZipFile(os.path.join(target, "aars", name)) as z:
            out = os.path.join(aar, name[:-4])
            for entry in z.namelist():
                if entry.endswith(".jar") and (entry == "classes.jar" or entry.startswith("libs/")):
                    jar = z.extract(entry, out)
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes, [e for e in j.namelist() if not e.startswith("META-INF/")
                                               or e.startswith("META-INF/services/")])
                        for e in j.namelist():  # Kotlin's index of top-level functions, one per jar
                            if e.endswith(".kotlin_module"):
                                with open(os.path.join(classes, "META-INF", name[:-4] + "-" + os.path.basename(e)), "wb") as f:
                                    f.write(j.read(e))
                elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, out)


def pattern(p):
    """An Ant-style pattern of excluded-sources.txt as a regular expression."""
    if p.endswith("/"):
        p += "**"
    out, i = "", 0
    while i < len(p):
        if p.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif p.startswith("**", i):
            out, i = out + ".*", i + 2
        elif p[i] in "*?":
            out, i = out + ("[^/]*" if p[i] == "*" else "[^/]"), i + 1
        else:
            out, i = out + re.escape(p[i]), i + 1
    return re.compile(out + r"\Z")


def sources(target):
    src, out = os.path.join(ROOT, "src/main/java"), os.path.join(target, "src")
    pats = [pattern(l.strip()) for l in open(os.path.join(ROOT, "excluded-sources.txt"), encoding="utf-8")
            if l.strip() and not l.startswith("#")]
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for dp, _, fn in os.walk(src):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), src)
            if f.endswith((".kt", ".java")) and not any(r.match(rel) for r in pats):
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
                n += 1
    stubs = os.path.join(ROOT, "stubs")
    for dp, _, fn in os.walk(stubs):
        for f in fn:
            if f.endswith((".kt", ".java")):
                rel = os.path.relpath(os.path.join(dp, f), stubs)
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(stubs, rel), os.path.join(out, rel))
    print(f"{n} sources in the build")


if __name__ == "__main__":
    {"unpack": unpack, "sources": sources}[sys.argv[1]](*sys.argv[2:])
