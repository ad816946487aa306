#!/usr/bin/env python3
"""Android resources for the Maven build (run by exec-maven-plugin in generate-sources).

Unzips each AAR's classes into target/classes, compiles the AARs' and the app's res/ with
aapt2, links them against Debian's framework-res.apk into target/resources.apk with the ids
that src/main/java/com/selvivan/app/R.java gives, generates the libraries' R classes and
writes the test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.selvivan.app"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
GEN = os.path.join(TARGET, "generated-sources/r")


def run(*args):
    subprocess.run(args, check=True)


def unpack_aars():
    """Returns (package, compiled res archive) of each AAR that has resources."""
    libraries = []
    classes = os.path.join(TARGET, "classes")
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars/*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            compiled = out + "-res.zip"
            if not os.path.isfile(compiled):
                without_lstar(res)
                run("aapt2", "compile", "--dir", res, "-o", compiled)
            with open(os.path.join(out, "AndroidManifest.xml")) as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            libraries.append((package, compiled))
    return libraries


def without_lstar(res):
    """API 29's framework has no android:lStar (androidx.core 1.7 and later declare it): it stands
    as android:lineHeight, which no colour state list sets, and R keeps its name (lstar_alias)."""
    for path in glob.glob(os.path.join(res, "values*/*.xml")):
        with open(path) as f:
            text = f.read()
        if 'name="android:lStar"' in text:
            with open(path, "w") as f:
                f.write(text.replace('name="android:lStar"', 'name="android:lineHeight"'))


def lstar_alias(r_java):
    with open(r_java) as f:
        text = f.read()
    text = re.sub(r"(\n( *)public static final int ColorStateListItem_android_lineHeight=(\d+);)",
                  r"\1\n\2public static final int ColorStateListItem_android_lStar=\3;", text)
    with open(r_java, "w") as f:
        f.write(text)


def stable_ids():
    """The app's R.java as aapt2 stable ids: 'com.selvivan.app:type/name = 0x7f...'."""
    lines, kind = [], None
    with open(os.path.join(ROOT, "src/main/java/com/selvivan/app/R.java")) as f:
        for line in f:
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                lines.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, kind, m.group(1), int(m.group(2), 0)))
    path = os.path.join(TARGET, "stable-ids.txt")
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")
    return path


def main():
    libraries = unpack_aars()
    app_res = os.path.join(TARGET, "app-res.zip")
    if os.path.exists(app_res):
        os.remove(app_res)
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app_res)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    apk = os.path.join(TARGET, "resources.apk")
    args = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
            "--extra-packages", ":".join(sorted({p for p, _ in libraries})),
            "--stable-ids", stable_ids(), "--java", GEN, "-o", apk]
    for _, compiled in libraries:
        args += ["-R", compiled]
    run(*args, "-R", app_res)
    # The app's R is src/main/java/com/selvivan/app/R.java; appcompat's string class is
    # src/main/java/androidx/appcompat/R$string.java.
    os.remove(os.path.join(GEN, APP_PACKAGE.replace(".", "/"), "R.java"))
    for r_java in glob.glob(os.path.join(GEN, "**/R.java"), recursive=True):
        lstar_alias(r_java)
    appcompat = os.path.join(GEN, "androidx/appcompat/R.java")
    with open(appcompat) as f:
        text = f.read()
    text = re.sub(r"\n  public static final class string \{.*?\n  \}", "", text, flags=re.S)
    with open(appcompat, "w") as f:
        f.write(text)
    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
