#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml):
1. links src/main/java into target/src, less the files of the pom's excludes list;
2. unpacks each AAR that Maven copied to target/aar/{main,test}: its classes into target/classes
   (test AARs into target/test-classes) and its res for aapt;
3. runs aapt: com.miui.nortetra.R and each AAR package's R into target/generated-sources/r,
   the resources (with the assets) into target/resources.ap_ that Robolectric reads;
4. builds the JNI stand-ins of stubs/native/*.c with gcc into target/native.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def sources():
    pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
    excludes = re.findall(r"<exclude>([^<]+)</exclude>", pom.split("<excludes>")[1].split("</excludes>")[0])
    src, out = os.path.join(base, "src/main/java"), os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.relpath(os.path.join(root, name), src)
            if any(fnmatch.fnmatch(path, pattern.replace("**", "*")) for pattern in excludes):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
            os.symlink(os.path.join(src, path), os.path.join(out, path))


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar/x", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for values in glob.glob(os.path.join(out, "res/values*/*.xml")):
            text = open(values, encoding="utf-8").read()
            fixed = re.sub(r"<id name=", '<item type="id" name=', text)  # aapt 1 lacks aapt2's short form
            fixed = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", fixed)
            if fixed != text:
                open(values, "w", encoding="utf-8").write(fixed)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    return out


def resources():
    main = [unpack(a, os.path.join(target, "classes")) for a in sorted(glob.glob(os.path.join(target, "aar/main/*.aar")))]
    seen = {os.path.basename(a) for a in glob.glob(os.path.join(target, "aar/main/*.aar"))}
    for a in sorted(glob.glob(os.path.join(target, "aar/test/*.aar"))):
        if os.path.basename(a) not in seen:
            unpack(a, os.path.join(target, "test-classes"))
    res, packages = [], []
    for out in main:
        if os.path.isdir(os.path.join(out, "res")):
            res.append(os.path.join(out, "res"))
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    r = os.path.join(target, "generated-sources/r")
    shutil.rmtree(r, ignore_errors=True)
    os.makedirs(r)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(base, "src/main/res")]
    for d in res:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    cmd += ["-J", r, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


def native():
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    java = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    java = os.environ.get("JAVA_HOME", java)
    headers = glob.glob(os.path.join(base, "stubs/native/*.h"))
    for c in sorted(glob.glob(os.path.join(base, "stubs/native/*.c"))):
        lib = os.path.join(out, "lib" + os.path.basename(c)[:-2] + ".so")
        if os.path.exists(lib) and os.path.getmtime(lib) > max(map(os.path.getmtime, [c] + headers)):
            continue
        subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-o", lib, c, "-lm",
                        "-I", os.path.join(java, "include"), "-I", os.path.join(java, "include/linux")], check=True)


sources()
resources()
native()
