#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin, one Maven command does all).

  android.py unpack TARGET     libs: each AAR of TARGET/aars -> classes.jar and libs/*.jar into
                               TARGET/classes, res/, R.txt and the manifest into TARGET/aar/NAME
  android.py sources TARGET    app: the sources under src/main/java but those that excluded-sources.txt
                               lists, and the stand-ins under stubs/, copied into TARGET/src for the
                               compilers
  android.py resources TARGET  app: aapt links src/main/res and the manifest with the libraries' res
                               (rewritten where AAPT1 can't read them) into TARGET/resources.ap_;
                               writes R for the app's packages and each library's R from its R.txt
                               into TARGET/src, and the test_config.properties that Robolectric reads
"""
import collections, glob, os, re, shutil, subprocess, sys, zipfile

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
                        for e in j.namelist():  # a class built for a Java newer than the tests' 17 is marked 17
                            if e.endswith(".class") and not e.startswith("META-INF/") and j.read(e)[6:8] > b"\0\x3d":
                                # (FlexibleAdapter as the registry serves it: Java 21, in plain Java 8 code)
                                with open(os.path.join(classes, e), "r+b") as f:
                                    f.seek(6), f.write(b"\0\x3d")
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


def copy_sources(root, out, keep):
    """Copies the .kt and .java files under root whose relative path keep() accepts; returns how many."""
    n = 0
    for dp, _, fn in os.walk(root):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), root)
            if f.endswith((".kt", ".java")) and keep(rel):
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(root, rel), os.path.join(out, rel))
                n += 1
    return n


def sources(target):
    out = os.path.join(target, "src")
    pats = [pattern(l.strip()) for l in open(os.path.join(ROOT, "excluded-sources.txt"), encoding="utf-8")
            if l.strip() and not l.startswith("#")]
    shutil.rmtree(out, ignore_errors=True)
    n = copy_sources(os.path.join(ROOT, "src/main/java"), out, lambda rel: not any(r.match(rel) for r in pats))
    copy_sources(os.path.join(ROOT, "stubs"), out, lambda rel: True)
    print(f"{n} sources in the build")


FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TYPED = re.compile(r"^(int(?:\[\])?) (\w+) (\w+) (.*)$")


def rewrite(path, text, macros, fractions):
    """What AAPT1 (Android 10's) can't read in newer libraries' res, rewritten to what it can."""
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r"@dimen/(\w+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)
    text = re.sub(r"\s*<macro name=[^>]*>[^<]*</macro>", "", text)
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="(\w+)">([-\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', "", text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.findall(r"<attr\b[^>]*/>|<attr\b.*?</attr>", m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name not in seen:
                seen.add(name)
                out.append(re.sub(r'\s*format="[^"]*"', "", attr) if name.startswith("android:") else attr)
        return m.group(1) + "".join(out) + m.group(3)
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    if "/values" not in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def resources(target):
    libs = sorted(d for d in glob.glob(os.path.join(ROOT, "libs/target/aar/*")) if os.path.isdir(d + "/res"))
    macros, fractions = {}, set()
    for d in libs:
        for f in glob.glob(d + "/res/values/*.xml"):
            text = open(f, encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
            fractions.update(re.findall(r'<dimen name="(\w+)">[-\d.]+%</dimen>', text))
    while any("@macro/" in v for v in macros.values()):
        macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    work = os.path.join(target, "lib-res")
    shutil.rmtree(work, ignore_errors=True)
    dirs = []
    for d in libs:
        out = os.path.join(work, os.path.basename(d))
        for dp, _, fn in os.walk(d + "/res"):
            v = re.search(r"-v(\d+)(?:-|$)", os.path.basename(dp))
            if v and int(v.group(1)) >= 30:
                continue
            rel = os.path.relpath(dp, d)
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            for f in fn:
                src, dst = os.path.join(dp, f), os.path.join(out, rel, f)
                if f.endswith(".xml"):
                    open(dst, "w", encoding="utf-8").write(rewrite(dst, open(src, encoding="utf-8").read(), macros, fractions))
                else:
                    shutil.copy(src, dst)
        dirs.append(os.path.join(out, "res"))
    src = os.path.join(ROOT, "src/main/java")
    own = set()
    for dp, _, fn in os.walk(src):
        for f in fn:
            own.update(re.findall(r"^import ([\w.]+)\.R$", open(os.path.join(dp, f), encoding="utf-8").read(), re.M))
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    own.discard(app_package)
    lib_packages = {}
    for d in libs:
        pkg = re.search(r'package="([^"]+)"', open(d + "/AndroidManifest.xml", encoding="utf-8").read()).group(1)
        lib_packages.setdefault(pkg, []).append(d)
    own -= set(lib_packages)
    out = os.path.join(target, "src")
    symbols = os.path.join(target, "symbols")
    os.makedirs(symbols, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_"), "-J", out,
            "--output-text-symbols", symbols, "--extra-packages", ":".join(sorted(own))]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    final = {}
    for line in open(os.path.join(symbols, "R.txt")):
        m = TYPED.match(line.strip())
        if m:
            final[(m.group(2), m.group(3))] = m.group(4)
    for pkg, ds in lib_packages.items():
        fields = {}
        for d in ds:
            if os.path.exists(d + "/R.txt"):
                for line in open(d + "/R.txt"):
                    m = TYPED.match(line.strip())
                    if m:
                        fields[(m.group(2), m.group(3))] = (m.group(1), final.get((m.group(2), m.group(3)), m.group(4)))
        body = collections.defaultdict(list)
        for (typ, name), (kind, value) in sorted(fields.items()):
            body[typ].append(f"    public static {'int[]' if kind == 'int[]' else 'int'} {name} = {value};")
        java = f"package {pkg};\n\npublic final class R {{\n" + "".join(
            f"  public static final class {t} {{\n" + "\n".join(fs) + "\n  }\n" for t, fs in sorted(body.items())) + "}\n"
        os.makedirs(os.path.join(out, pkg.replace(".", "/")), exist_ok=True)
        open(os.path.join(out, pkg.replace(".", "/"), "R.java"), "w").write(java)
    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(target, 'resources.ap_')}\n"
        f"android_custom_package={app_package}\n")


if __name__ == "__main__":
    {"unpack": unpack, "sources": sources, "resources": resources}[sys.argv[1]](*sys.argv[2:])
