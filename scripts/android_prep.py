#!/usr/bin/env python3
"""Make AndroidX AARs usable by a plain Maven build (no Gradle, no Android SDK).

Run from the project root before `mvn`: python3 scripts/android_prep.py [extra mvn args]
(extra args, e.g. -Dmaven.repo.local=..., are passed to every mvn call).

1. Installs a tiny Maven build extension (local.android.build:aar-as-jar) into the local
   repository. It maps dependency type "aar" to file extension "jar" and puts it on the class
   path, so <type>aar</type> dependencies in AndroidX POMs resolve to the same
   G:A:jar file as untyped ones (one conflict key, one managed version).
2. `mvn dependency:tree` (needs POMs only), then every artifact whose POM says
   <packaging>aar</packaging> is fetched as .aar (one batch mvn call), its classes.jar
   (+ libs/*.jar) is installed into the local repository as G:A:V.jar, and its res/, R.txt,
   AndroidManifest.xml and assets/ are unpacked under target/android/aars/.
   Then `mvn dependency:build-classpath` checks; any jar still reported missing is retried as AAR.
   A POM that imports a BOM the registry does not serve (NO_IMPORTS) is first taken without it.
3. aapt (Debian) compiles app res + all AAR res into target/android/resources.ap_ and writes
   R.java for the app package and for every library package (--extra-packages).
4. Writes target/android/test-config/com/android/tools/test_config.properties for Robolectric.
5. Copies src/main/java, less the sources that scripts/kept-out.txt lists, to target/src-main,
   the folder that kotlinc and javac compile.
"""
import os
import re
import shutil
import subprocess
import sys
import time
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
OUT = os.path.join(ROOT, "target", "android")
EXTRA = sys.argv[1:]
MVN = ["mvn", "-B", "-q", "-Dstyle.color=never"] + EXTRA
DEP = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
ANSI = re.compile(r"\x1b\[[0-9;]*m")
EXT_G, EXT_A, EXT_V = "local.android.build", "aar-as-jar", "1.0"
APP_MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_ASSETS = os.path.join(ROOT, "src/main/assets")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
T0 = time.time()


def log(msg):
    print(f"[android-prep {time.time() - T0:5.1f}s] {msg}", flush=True)


def run(cmd, check=True, **kw):
    p = subprocess.run(cmd, cwd=kw.pop("cwd", ROOT), stdout=subprocess.PIPE, stderr=subprocess.STDOUT,
                       text=True, **kw)
    p.stdout = ANSI.sub("", p.stdout)
    if check and p.returncode != 0:
        sys.stdout.write(p.stdout[-20000:])
        sys.exit(f"command failed ({p.returncode}): {' '.join(cmd)}")
    return p


def local_repo():
    # run outside the project: the project needs the build extension that is not installed yet
    d = os.path.join(OUT, "noproject")
    os.makedirs(d, exist_ok=True)
    p = run(MVN + ["help:evaluate", "-Dexpression=settings.localRepository", "-DforceStdout"], cwd=d)
    repo = ANSI.sub("", p.stdout).strip().splitlines()[-1].strip()
    if not os.path.isdir(repo):
        os.makedirs(repo, exist_ok=True)
    return repo


def gav_dir(repo, g, a, v):
    return os.path.join(repo, *g.split("."), a, v)


def mark_installed(d, filename):
    """Record the file as locally installed (what install:install-file writes)."""
    # drop cached "not found" markers of earlier failed resolutions
    for n in os.listdir(d):
        if n.endswith(".lastUpdated") and n.startswith(filename) or n == "resolver-status.properties":
            os.remove(os.path.join(d, n))
    rr = os.path.join(d, "_remote.repositories")
    lines = open(rr).read().splitlines() if os.path.exists(rr) else []
    lines = [l for l in lines if not l.startswith(filename + ">")]
    lines.append(f"{filename}>=")
    with open(rr, "w") as f:
        f.write("\n".join(lines) + "\n")


COMPONENTS_XML = """<?xml version="1.0" encoding="UTF-8"?>
<component-set>
  <components>
    <component>
      <role>org.apache.maven.artifact.handler.ArtifactHandler</role>
      <role-hint>aar</role-hint>
      <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
      <configuration>
        <type>aar</type>
        <extension>jar</extension>
        <packaging>aar</packaging>
        <language>java</language>
        <addedToClasspath>true</addedToClasspath>
      </configuration>
    </component>
  </components>
</component-set>
"""


def install_extension(repo):
    d = gav_dir(repo, EXT_G, EXT_A, EXT_V)
    jar = os.path.join(d, f"{EXT_A}-{EXT_V}.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            if z.read("META-INF/plexus/components.xml").decode() == COMPONENTS_XML:
                return
    os.makedirs(d, exist_ok=True)
    with zipfile.ZipFile(jar, "w") as z:
        z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
        z.writestr("META-INF/plexus/components.xml", COMPONENTS_XML)
    with open(os.path.join(d, f"{EXT_A}-{EXT_V}.pom"), "w") as f:
        f.write(f"""<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>{EXT_G}</groupId><artifactId>{EXT_A}</artifactId><version>{EXT_V}</version><packaging>jar</packaging></project>
""")
    mark_installed(d, f"{EXT_A}-{EXT_V}.jar")
    mark_installed(d, f"{EXT_A}-{EXT_V}.pom")
    log(f"installed build extension {EXT_G}:{EXT_A}:{EXT_V}")


# Libraries whose POM imports a BOM that the registry does not serve, so Maven can't read it: their
# POM is taken without its imports and its version-less dependencies (the Compose libraries that
# those name are on the class path already), and their AAR as any other.
NO_IMPORTS = [("com.tbuonomo", "dotsindicator", "5.1.0")]


def strip_pom_imports(repo):
    for g, a, v in NO_IMPORTS:
        d = gav_dir(repo, g, a, v)
        pom = os.path.join(d, f"{a}-{v}.pom")
        if not os.path.exists(pom):
            # downloads the POM, then fails reading it (the BOM it imports is not served)
            p = run(MVN + [DEP + ":get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"], check=False,
                    cwd=os.path.join(OUT, "noproject"))
            if not os.path.exists(pom):
                sys.stdout.write(p.stdout[-20000:])
                sys.exit(f"could not fetch the POM of {g}:{a}:{v}")
        text = re.sub(r"\s*<dependencyManagement>.*?</dependencyManagement>", "", open(pom, encoding="utf-8").read(), flags=re.S)
        text = re.sub(r"\s*<dependency>(?:(?!</dependency>).)*</dependency>",
                      lambda m: m.group(0) if "<version>" in m.group(0) else "", text, flags=re.S)
        with open(pom, "w", encoding="utf-8") as f:
            f.write(text)
        mark_installed(d, f"{a}-{v}.pom")


COORD = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):([a-z\-]+):(?:([A-Za-z0-9_.\-]+):)?([A-Za-z0-9_.\-\[\],()]+):(compile|runtime|test|provided|system)")


def tree_artifacts():
    out = os.path.join(OUT, "tree.txt")
    run(MVN + [DEP + ":tree", "-DoutputFile=" + out, "-DoutputType=text"])
    arts = set()
    for line in open(out):
        m = COORD.search(line)
        if m:
            g, a, t, c, v, s = m.groups()
            arts.add((g, a, v))
    return arts


def pom_packaging(repo, g, a, v):
    pom = os.path.join(gav_dir(repo, g, a, v), f"{a}-{v}.pom")
    if not os.path.exists(pom):
        return None
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", open(pom, encoding="utf-8", errors="replace").read())
    return m.group(1) if m else "jar"


def fetch_aars(repo, gavs):
    missing = [x for x in gavs if not os.path.exists(os.path.join(gav_dir(repo, *x), f"{x[1]}-{x[2]}.aar"))]
    jars = []
    if not missing and not jars:
        return
    d = os.path.join(OUT, "fetch")
    os.makedirs(d, exist_ok=True)
    deps = "\n".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in sorted(missing)) + "\n" + "\n".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in jars)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.android.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>
{deps}
</dependencies></project>
""")
    log(f"fetching {len(missing)} AARs")
    run(MVN + ["-f", os.path.join(d, "pom.xml"), DEP + ":resolve"])


def unpack_and_install(repo, g, a, v):
    d = gav_dir(repo, g, a, v)
    aar = os.path.join(d, f"{a}-{v}.aar")
    dest = os.path.join(OUT, "aars", f"{g}__{a}")
    jar = os.path.join(d, f"{a}-{v}.jar")
    stamp = os.path.join(dest, ".version")
    if not (os.path.exists(stamp) and open(stamp).read() == v):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith(("res/", "assets/", "libs/")) or n in ("R.txt", "AndroidManifest.xml", "classes.jar"):
                    z.extract(n, dest)
        with open(stamp, "w") as f:
            f.write(v)
    if not os.path.exists(jar):
        libs = os.path.join(dest, "libs")
        extra = sorted(os.path.join(libs, n) for n in os.listdir(libs) if n.endswith(".jar")) if os.path.isdir(libs) else []
        src = os.path.join(dest, "classes.jar")
        if not os.path.exists(src):  # e.g. Kotlin-multiplatform root modules: the AAR holds only a manifest
            with zipfile.ZipFile(src, "w") as z:
                z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
        if not extra:
            shutil.copyfile(src, jar + ".tmp")
        else:  # merge libs/*.jar into the installed jar
            seen = set()
            with zipfile.ZipFile(jar + ".tmp", "w", zipfile.ZIP_DEFLATED) as zo:
                for part in [src] + extra:
                    with zipfile.ZipFile(part) as zi:
                        for info in zi.infolist():
                            if info.filename not in seen:
                                seen.add(info.filename)
                                zo.writestr(info, zi.read(info.filename))
        os.replace(jar + ".tmp", jar)
        mark_installed(d, f"{a}-{v}.jar")
    return dest


MISSING = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):jar:([A-Za-z0-9_.\-]+)")


def check_classpath():
    out = os.path.join(OUT, "classpath.txt")
    p = run(MVN + [DEP + ":build-classpath", "-Dmdep.outputFile=" + out], check=False)
    if p.returncode == 0:
        return set()
    missing = set()
    for line in p.stdout.splitlines():
        if "could not be resolved" in line or "Could not find artifact" in line:
            for m in MISSING.finditer(line):
                missing.add(m.groups())
    if not missing:
        sys.stdout.write(p.stdout[-20000:])
        sys.exit("dependency resolution failed for another reason (see above)")
    return missing


def manifest_package(path):
    try:
        return ET.parse(path).getroot().get("package")
    except Exception:
        return None


# aapt -I: Debian's framework-res.apk (package android-framework-res, API 29). It lacks
# android:lStar (API 31), which androidx.core's ColorStateListItem styleable names: aapt1_res drops it.
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"


def find_framework(repo):
    return FRAMEWORK_RES


ID_OPEN = re.compile(r"<id(\s)")
ID_CLOSE = re.compile(r"</id>")
# aapt2-only: <macro> values, and a format on a reference to a framework attribute
MACRO = re.compile(r"\s*<macro\b[^>]*>.*?</macro>", re.S)
MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
FRACTION_DIMEN = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
MACRO_REF = re.compile(r"@macro/([A-Za-z0-9_.]+)")
ANDROID_ATTR = re.compile(r'<attr\b[^>]*name="android:[^"]*"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')


def aapt1_res(src, name, strip_lstar=False):
    """Copy an AAR res/ dir, rewriting aapt2-only syntax that Debian's aapt (v1) rejects."""
    dst = os.path.join(OUT, "res-aapt1", name)
    shutil.rmtree(dst, ignore_errors=True)
    macros, fractions = {}, set()
    for dirpath, _, files in os.walk(src):
        for fn in files:
            if fn.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                text = open(os.path.join(dirpath, fn), encoding="utf-8").read()
                for m in MACRO_DEF.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
                fractions.update(m.group(1) for m in FRACTION_DIMEN.finditer(text))
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        v = re.search(r"-v(\d+)$", rel)
        if v and int(v.group(1)) > 29:  # newer than framework-res.apk: names it cannot resolve
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for fn in files:
            s, d = os.path.join(dirpath, fn), os.path.join(dst, rel, fn)
            if rel.startswith("values") and fn.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = ID_OPEN.sub(r'<item type="id"\1', text)
                text = ID_CLOSE.sub("</item>", text)
                text = MACRO.sub("", text)
                text = FRACTION_DIMEN.sub(r'<item name="\1" type="fraction">\2</item>', text)
                for f in fractions:
                    text = text.replace(f"@dimen/{f}<", f"@fraction/{f}<")
                text = MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
                text = ANDROID_ATTR.sub(lambda m: FORMAT.sub("", m.group(0)), text)
                if strip_lstar:
                    text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)
                open(d, "w", encoding="utf-8").write(text)
            elif fn.endswith(".xml"):
                text = open(s, encoding="utf-8").read().replace('="@id/', '="@+id/')  # aapt1: no forward refs
                open(d, "w", encoding="utf-8").write(MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), text))
            else:
                shutil.copyfile(s, d)
    return dst


def run_aapt(repo, aar_dirs):
    if not shutil.which("aapt"):
        sys.exit("aapt not found: apt-get install -y aapt android-framework-res")
    gen = os.path.join(OUT, "r-src")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_pkg = manifest_package(APP_MANIFEST)
    framework = find_framework(repo)
    strip_lstar = framework.endswith("framework-res.apk")
    res_dirs, packages, assets = [], [], []
    for dest in aar_dirs:
        pkg = manifest_package(os.path.join(dest, "AndroidManifest.xml"))
        rtxt = os.path.join(dest, "R.txt")
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(aapt1_res(res, os.path.basename(dest), strip_lstar))
        if os.path.isdir(os.path.join(dest, "assets")):
            assets.append(os.path.join(dest, "assets"))
        if pkg and has_r and pkg != app_pkg and pkg not in packages:
            packages.append(pkg)
    apk = os.path.join(OUT, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", APP_MANIFEST, "-I", framework, "-J", gen, "-F", apk]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for r in res_dirs:
        cmd += ["-S", r]
    for a in ([APP_ASSETS] if os.path.isdir(APP_ASSETS) else []) + assets:
        cmd += ["-A", a]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    log(f"aapt: app res + {len(res_dirs)} AAR res dirs, R classes for {1 + len(packages)} packages")
    p = run(cmd, check=False)
    if p.returncode != 0:
        sys.stdout.write(p.stdout[-20000:])
        sys.exit("aapt failed")
    return apk, app_pkg


def write_test_config(apk, app_pkg):
    d = os.path.join(OUT, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={APP_MANIFEST}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={app_pkg}\n")


KEPT_OUT = os.path.join(ROOT, "scripts", "kept-out.txt")
SRC = os.path.join(ROOT, "src", "main", "java")
SRC_COPY = os.path.join(ROOT, "target", "src-main")


def kept_out():
    """Paths under src/main/java (a folder keeps out all below it), one a line, '#' starts a comment."""
    out = []
    for line in open(KEPT_OUT, encoding="utf-8"):
        line = line.split("#", 1)[0].strip().rstrip("/")
        if line:
            out.append(line)
    return out


def copy_sources():
    skip = kept_out()
    wanted = set()
    for dirpath, _, files in os.walk(SRC):
        for fn in files:
            rel = os.path.relpath(os.path.join(dirpath, fn), SRC)
            if not any(rel == k or rel.startswith(k + "/") for k in skip):
                wanted.add(rel)
    for dirpath, _, files in os.walk(SRC_COPY):
        for fn in files:
            rel = os.path.relpath(os.path.join(dirpath, fn), SRC_COPY)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, fn))
    for rel in wanted:
        s, d = os.path.join(SRC, rel), os.path.join(SRC_COPY, rel)
        if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    log(f"sources: {len(wanted)} files to target/src-main, {len(skip)} entries kept out")


def main():
    copy_sources()
    os.makedirs(OUT, exist_ok=True)
    repo = local_repo()
    log(f"local repository {repo}")
    install_extension(repo)
    strip_pom_imports(repo)
    arts = tree_artifacts()
    aars = {x for x in arts if pom_packaging(repo, *x) == "aar"}
    log(f"{len(arts)} artifacts in the tree, {len(aars)} are AARs")
    for attempt in range(4):
        fetch_aars(repo, aars)
        dirs = [unpack_and_install(repo, *x) for x in sorted(aars)]
        missing = check_classpath()
        if not missing:
            break
        log(f"still missing as jar (retrying as AAR): {sorted(missing)}")
        new = missing - aars
        if not new:
            sys.exit(f"could not resolve {sorted(missing)}")
        aars |= new
    else:
        sys.exit("dependency resolution did not converge")
    apk, app_pkg = run_aapt(repo, dirs)
    write_test_config(apk, app_pkg)
    log("done")


if __name__ == "__main__":
    main()
