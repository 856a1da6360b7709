#!/usr/bin/env python3
"""Writes the flat list of Android libraries (libs/pom.xml, between the markers) from the roots below.

Maven can't resolve androidx itself (AAR-only artifacts without <type>aar</type>, exact ranges that the
registry's metadata doesn't list, multiplatform roots). This walks the POMs and Gradle module files the
way Gradle would: the highest version of each artifact wins, a multiplatform root is replaced by its
Android or JVM variant, and each artifact is then listed once, with its type, all transitives excluded.
Run it after editing ROOTS: python3 tools/resolve.py
"""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
ROOTS = """
org.jetbrains.kotlin:kotlin-stdlib:2.4.21
androidx.compose.foundation:foundation-android:1.7.6
androidx.compose.ui:ui-android:1.7.6
androidx.compose.ui:ui-tooling-preview-android:1.7.6
androidx.compose.material:material-android:1.7.6
androidx.compose.material3:material3-android:1.3.1
androidx.activity:activity-compose:1.9.3
androidx.fragment:fragment-ktx:1.8.5
androidx.appcompat:appcompat:1.7.0
androidx.core:core-ktx:1.13.1
com.google.android.material:material:1.12.0
androidx.constraintlayout:constraintlayout:2.1.4
androidx.recyclerview:recyclerview:1.3.2
androidx.viewpager2:viewpager2:1.1.0
androidx.databinding:databinding-runtime:9.0.0
androidx.databinding:databinding-adapters:9.0.0
androidx.room:room-runtime:2.6.1
androidx.room:room-ktx:2.6.1
androidx.work:work-runtime-ktx:2.9.1
androidx.datastore:datastore-preferences:1.1.1
androidx.lifecycle:lifecycle-process:2.8.7
androidx.lifecycle:lifecycle-livedata-ktx:2.8.7
androidx.lifecycle:lifecycle-runtime-ktx:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7
androidx.browser:browser:1.8.0
com.airbnb.android:lottie:6.6.7
com.airbnb.android:lottie-compose:6.6.7
io.reactivex.rxjava3:rxandroid:3.0.2
org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.11.0
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.11.0
org.jetbrains.kotlinx:kotlinx-coroutines-rx3:1.11.0
org.jetbrains.kotlinx:kotlinx-coroutines-rx2:1.11.0
org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.9.0
io.ktor:ktor-client-core-jvm:3.6.1
io.ktor:ktor-client-okhttp-jvm:3.6.1
io.ktor:ktor-client-content-negotiation-jvm:3.6.1
io.ktor:ktor-client-logging-jvm:3.6.1
io.ktor:ktor-serialization-kotlinx-json-jvm:3.6.1
io.ktor:ktor-server-core-jvm:3.6.1
io.ktor:ktor-server-cio-jvm:3.6.1
io.ktor:ktor-server-content-negotiation-jvm:3.6.1
io.opentelemetry:opentelemetry-api:1.66.0
io.opentelemetry:opentelemetry-sdk:1.66.0
io.opentelemetry:opentelemetry-exporter-otlp:1.66.0
io.opentelemetry:opentelemetry-exporter-logging:1.66.0
io.opentelemetry.instrumentation:opentelemetry-resources:2.34.0-alpha
com.squareup.okhttp3:okhttp-jvm:5.1.0
com.squareup.okhttp3:logging-interceptor:5.1.0
com.squareup.retrofit2:retrofit:3.0.0
com.squareup.retrofit2:converter-kotlinx-serialization:3.0.0
com.squareup.retrofit2:adapter-rxjava3:3.0.0
com.squareup.moshi:moshi:1.15.2
com.google.dagger:dagger:2.56.2
io.reactivex.rxjava2:rxjava:2.2.21
io.reactivex.rxjava2:rxandroid:2.1.1
com.github.bumptech.glide:glide:4.16.0
com.airbnb.android:epoxy:5.1.3
eu.davidea:flexible-adapter:5.1.0
id.zelory:compressor:3.0.1
com.googlecode.libphonenumber:libphonenumber:9.0.20
com.orhanobut:logger:2.2.0
com.google.android.play:review:2.0.2
com.google.android.play:app-update:2.1.0
com.google.android.gms:play-services-maps:19.0.0
com.github.bumptech.glide:okhttp3-integration:4.16.0
com.github.bumptech.glide:compose:1.0.0-alpha.3
com.jakewharton.rxbinding4:rxbinding:4.0.0
com.google.accompanist:accompanist-drawablepainter:0.36.0
com.google.accompanist:accompanist-permissions:0.36.0
com.google.accompanist:accompanist-themeadapter-appcompat:0.32.0
com.google.accompanist:accompanist-themeadapter-material:0.32.0
com.google.accompanist:accompanist-placeholder-material:0.30.0
com.tbuonomo:dotsindicator:4.2
androidx.biometric:biometric:1.1.0
com.google.dagger:hilt-android:2.56.2
org.bouncycastle:bcprov-jdk15on:1.70
org.jsoup:jsoup:1.16.1
org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm:1.11.0
androidx.test:core:1.6.1
androidx.test.ext:junit:1.2.1
androidx.test:monitor:1.8.0
androidx.compose.ui:ui-test-junit4-android:1.7.6
androidx.compose.ui:ui-test-manifest:1.7.6
androidx.work:work-testing:2.9.1
"""
cache = {}


def get(path):
    if path not in cache:
        try:
            with urllib.request.urlopen(f"{REPO}/{path}", timeout=60) as r:
                cache[path] = r.read().decode("utf-8", "replace")
        except Exception:
            cache[path] = None
    return cache[path]


def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)]


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def pom(g, a, v):
    text = get(base(g, a, v) + ".pom")
    text = re.sub(r'\sxmlns="[^"]+"', "", text, count=1)
    return ET.fromstring(text)


def props(root, g, a, v):
    p = {"project.version": v, "project.groupId": g, "pom.version": v}
    for e in root.findall("properties/*"):
        p[e.tag] = (e.text or "").strip()
    return p


def sub(s, p):
    return re.sub(r"\$\{([^}]+)\}", lambda m: p.get(m.group(1), m.group(0)), s or "")


def variant(g, a, v):
    """The Android or JVM artifact that a multiplatform root points at, else itself."""
    mod = get(base(g, a, v) + ".module")
    if mod:
        for want in ("androidJvm", "jvm"):
            for var in json.loads(mod).get("variants", []):
                at = var.get("available-at")
                if at and var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type") == want:
                    return at["group"], at["module"], at["version"]
    return g, a, v


def deps(g, a, v):
    root = pom(g, a, v)
    p = props(root, g, a, v)
    out = []
    for d in root.findall("dependencies/dependency"):
        if sub(d.findtext("scope"), p) in ("test", "provided", "system") or d.findtext("optional") == "true":
            continue
        dv = sub(d.findtext("version"), p).strip("[]").split(",")[0]
        if not dv or "$" in dv:
            continue
        out.append((sub(d.findtext("groupId"), p), sub(d.findtext("artifactId"), p), dv))
    return out, root.findtext("packaging") or "jar"


def main():
    best, kind = {}, {}
    todo = [tuple(l.split(":")) for l in ROOTS.split()]
    while todo:
        g, a, v = variant(*todo.pop())
        if (g, a) in best and vkey(best[(g, a)]) >= vkey(v):
            continue
        if get(base(g, a, v) + ".pom") is None:
            print(f"not served: {g}:{a}:{v}")
            continue
        best[(g, a)] = v
        ds, packaging = deps(g, a, v)
        kind[(g, a)] = "aar" if packaging == "aar" or get(base(g, a, v) + ".jar") is None else "jar"
        todo.extend(ds)
    lines = []
    for (g, a), v in sorted(best.items()):
        if (g, a + "-android") in best or (g, a + "-jvm") in best:
            continue  # an older root, before its variants

        if kind[(g, a)] == "jar" and get(base(g, a, v) + ".jar") is None:
            continue  # a POM-only root
        t = "" if kind[(g, a)] == "jar" else "\n      <type>aar</type>\n      <scope>provided</scope>"
        lines.append(f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n"
                     f"      <version>{v}</version>{t}\n      <exclusions><exclusion><groupId>*</groupId>"
                     f"<artifactId>*</artifactId></exclusion></exclusions>\n    </dependency>")
    path = "libs/pom.xml"
    text = open(path).read()
    start, end = "<!-- resolved: begin -->", "<!-- resolved: end -->"
    i, j = text.index(start) + len(start), text.index(end)
    open(path, "w").write(text[:i] + "\n" + "\n".join(lines) + "\n    " + text[j:])
    print(f"{len(lines)} artifacts written to {path}")


if __name__ == "__main__":
    main()
