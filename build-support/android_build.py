#!/usr/bin/env python3
"""Android steps of the Maven build (called by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes.jar and
   libs/*.jar go into target/classes (test ones into target/test-classes), its res is made readable by
   Debian's aapt1 (aapt2-only forms rewritten).
2. Runs aapt1 on src/main/res (first, so the app's values win) plus each AAR's res: R classes for the app's
   package and each AAR's package (one id space) into target/generated-sources/r, the compiled resources
   into target/resources.ap_ (read by Robolectric through test_config.properties).
3. Mirrors src/main/java and stubs/ into target/generated-sources/app, less the paths that kept-out.txt
   names: that folder is what kotlinc and javac compile.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norvirex.norvirex"
SOURCE_ROOTS = ["src/main/java", "stubs"]
KEPT_OUT = os.path.join(ROOT, "kept-out.txt")


def unpack_aars(kind, classes_dir):
    """Returns (res folders, manifest packages) of the AARs of one kind (main or test)."""
    src = os.path.join(TARGET, "aars", kind)
    res_dirs, packages = [], []
    if not os.path.isdir(src):
        return res_dirs, packages
    aars = sorted(n for n in os.listdir(src) if n.endswith(".aar"))
    jars = []
    for name in aars:
        aar = os.path.join(src, name)
        out = os.path.join(TARGET, "aar", name[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            rewrite_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        jars.append(os.path.join(out, "classes.jar"))
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    jars = [j for j in jars if os.path.exists(j)]
    # The AARs' classes go into classes_dir; when the set of AARs changed (a version moved), it is
    # emptied first, so no class of an older version stays.
    record = os.path.join(TARGET, "aar", kind + "-jars.txt")
    listing = "\n".join(jars)
    if not (os.path.exists(record) and open(record).read() == listing):
        shutil.rmtree(classes_dir, ignore_errors=True)
    os.makedirs(classes_dir, exist_ok=True)
    kept = set()
    for jar in jars:
        extract_classes(jar, classes_dir, kept)
    drop_stale_outputs(classes_dir, kept)
    os.makedirs(os.path.dirname(record), exist_ok=True)
    open(record, "w").write(listing)
    return res_dirs, packages


def extract_classes(jar, classes_dir, kept):
    """Unzips a jar's classes into classes_dir; adds what it holds to kept."""
    names = []
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            if info.is_dir() or info.filename.endswith("module-info.class") or info.filename.startswith("META-INF/versions/"):
                continue
            names.append(info.filename)
            out = os.path.join(classes_dir, info.filename)
            if not os.path.exists(out):
                z.extract(info, classes_dir)
    kept.update(os.path.normpath(n) for n in names)


def drop_stale_outputs(classes_dir, kept):
    """Deletes every file in classes_dir that no AAR brought: the compilers then start clean, and a
    class whose source left the build does not linger."""
    for dirpath, _, files in os.walk(classes_dir):
        for f in files:
            rel = os.path.normpath(os.path.relpath(os.path.join(dirpath, f), classes_dir))
            if rel not in kept:
                os.remove(os.path.join(dirpath, f))


def rewrite_res(res):
    """aapt2-only forms in an AAR's res, rewritten for aapt1."""
    if not os.path.isdir(res):
        return
    ids = set()
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        for f in os.listdir(path):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(path, f)
            text = open(p, encoding="utf-8").read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", new)
                new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", new))
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
    if ids:
        values = os.path.join(res, "values")
        os.makedirs(values, exist_ok=True)
        with open(os.path.join(values, "zz_declared_ids.xml"), "w", encoding="utf-8") as out:
            out.write("<resources>\n")
            for i in sorted(ids):
                out.write('  <item type="id" name="%s"/>\n' % i)
            out.write("</resources>\n")


def run_aapt(res_dirs, packages):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK_RES, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_")]
    app_res = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    # Packages whose R class stands in the tree (its ids fixed by res/values/public.xml) get no generated one.
    # com.norvirex.android (the app's own widget and util library) names its resources by its own R.
    # com.norvirex.norvirex.alpha (the alpha build's R, named by some bindings and adapters) holds the same ids.
    extra = sorted(set(p for p in packages + ["com.norvirex.android", "com.norvirex.norvirex.alpha"] if p != APP_PACKAGE and not any(
        os.path.exists(os.path.join(ROOT, root, p.replace(".", "/"), "R.java")) for root in SOURCE_ROOTS)))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def kept_out_patterns():
    patterns = []
    if os.path.exists(KEPT_OUT):
        for line in open(KEPT_OUT, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def is_kept_out(rel, patterns):
    out = False
    for p in patterns:
        neg = p.startswith("!")
        pat = p[1:] if neg else p
        if fnmatch.fnmatchcase(rel, pat) or (pat.endswith("/") and rel.startswith(pat)):
            out = not neg
    return out


def mirror_sources():
    dest = os.path.join(TARGET, "generated-sources", "app")
    patterns = kept_out_patterns()
    wanted = {}
    for root in SOURCE_ROOTS:
        base = os.path.join(ROOT, root)
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not (f.endswith(".java") or f.endswith(".kt")):
                    continue
                full = os.path.join(dirpath, f)
                rel = os.path.relpath(full, ROOT)
                if not is_kept_out(rel, patterns):
                    wanted[os.path.relpath(full, base)] = full
    for dirpath, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel, full in wanted.items():
        out = os.path.join(dest, rel)
        st = os.stat(full)
        if os.path.exists(out):
            o = os.stat(out)
            if o.st_size == st.st_size and int(o.st_mtime) == int(st.st_mtime):
                continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(full, out)
    print("android_build: %d source files in the build" % len(wanted))


def main():
    if sys.argv[1:] != ["prepare"]:
        sys.exit("usage: android_build.py prepare")
    res_dirs, packages = unpack_aars("main", os.path.join(TARGET, "classes"))
    unpack_aars("test", os.path.join(TARGET, "test-classes"))
    run_aapt(res_dirs, packages)
    mirror_sources()


if __name__ == "__main__":
    main()
