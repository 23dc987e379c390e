#!/usr/bin/env python3
"""Links the app's resources with the AARs' resources through Debian's aapt (v1) and writes the
R classes: fr.nornetor (all symbols), the project's other R packages (its own symbols) and one R
per library package (the symbols of that AAR's R.txt), all with the ids of the linked table.

Usage: resources.py ROOT OUT. Reads OUT/aar-res/<aar>/{res,R.txt,AndroidManifest.xml} and
OUT/assets (made by prepare.sh), writes OUT/res-fixed (aapt v1 fixes on copies of the AARs' res),
OUT/resources.ap_, OUT/R.txt and OUT/generated-sources/r.
"""
import os, re, shutil, subprocess, sys

APP_PACKAGE = "fr.nornetor"
# Packages of the project whose R the code reads, besides fr.nornetor: they get the app's own
# symbols with the same ids.
OWN_PACKAGES = ["fr.nornetor.core", "fr.nornetor.wear.gms", "im.crisp.client", "com.core.resources"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647

root, out = sys.argv[1:3]
aar_res = os.path.join(out, "aar-res")
fixed = os.path.join(out, "res-fixed")


def newest_api_kept(dirname):
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return not m or int(m.group(1)) <= 29


def fix_values(text, macros):
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*/>", "", text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item name="\1" type="id"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item name="\1" type="id"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "<", value + "<").replace("\"@macro/" + name + "\"", "\"" + value + "\"")

    def styleable(m):
        body, seen, lines = m.group(2), set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", body, flags=re.S):
            a = attr.group(0)
            name = re.search(r"name=\"([^\"]+)\"", a).group(1)
            if name in seen or name == "android:lStar":
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r"\s+format=\"[^\"]*\"", "", a)
            lines.append(a)
        return m.group(1) + "\n".join(lines) + m.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def fix_res(src, dst):
    """Copies one AAR's res/ into dst with the edits that aapt v1 needs."""
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                t = open(os.path.join(src, d, f), encoding="utf-8").read()
                for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", t, flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        if not newest_api_kept(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                shutil.copy(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            if d.startswith("values"):
                text = fix_values(text, macros)
            else:
                text = text.replace("\"@id/", "\"@+id/")
                for name, value in macros.items():
                    text = text.replace("\"@macro/" + name + "\"", "\"" + value + "\"")
            open(t, "w", encoding="utf-8").write(text)


def aar_package(folder):
    m = re.search(r"package=\"([^\"]+)\"", open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1) if m else None


# 1. aapt v1 fixes on copies of the AARs' res (once per extraction).
libs = []
stamp = os.path.join(fixed, ".done")
redo = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(out, "aars.extracted"))
if redo:
    shutil.rmtree(fixed, ignore_errors=True)
for name in sorted(os.listdir(aar_res)):
    folder = os.path.join(aar_res, name)
    if not os.path.exists(os.path.join(folder, "AndroidManifest.xml")):
        continue
    res = os.path.join(folder, "res")
    has_res = os.path.isdir(res) and os.listdir(res)
    if has_res and redo:
        fix_res(res, os.path.join(fixed, name))
    libs.append((name, aar_package(folder), os.path.join(fixed, name) if has_res else None,
                 os.path.join(folder, "R.txt")))
os.makedirs(fixed, exist_ok=True)
open(stamp, "w").close()

# 2. Link.
os.makedirs(os.path.join(out, "aapt-r"), exist_ok=True)
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "-J", os.path.join(out, "aapt-r"), "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", FRAMEWORK, "-F", os.path.join(out, "resources.ap_"), "--output-text-symbols", out,
       "-S", os.path.join(root, "src/main/res")]
cmd += ["-A", os.path.join(out, "assets")]
for _, _, res, _ in libs:
    if res:
        cmd += ["-S", res]
subprocess.run(cmd, check=True)

# 3. R classes from the linked symbols (R.txt), with android:lStar put back into ColorStateListItem.
symbols = {}  # (type, name) -> (kind, value)
for line in open(os.path.join(out, "R.txt"), encoding="utf-8"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(typ, name)] = (kind, value)
csl = symbols.get(("styleable", "ColorStateListItem"))
if csl:
    values = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", csl[1])]
    index = sorted(values + [LSTAR]).index(LSTAR)
    values = sorted(values + [LSTAR])
    symbols[("styleable", "ColorStateListItem")] = ("int[]", "{ " + ", ".join("0x%08x" % v for v in values) + " }")
    for (typ, name), (kind, value) in list(symbols.items()):
        if typ == "styleable" and name.startswith("ColorStateListItem_") and int(value) >= index:
            symbols[(typ, name)] = (kind, str(int(value) + 1))
    symbols[("styleable", "ColorStateListItem_android_lStar")] = ("int", str(index))


def read_rtxt(path):
    keys = []
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            parts = line.split(" ", 3)
            if len(parts) == 4:
                keys.append((parts[1], parts[2], parts[0]))
    return keys


def write_r(package, keys):
    by_type = {}
    for typ, name, kind in keys:
        # A symbol the table lacks (from a left-out -v31 folder) gets a placeholder so that the
        # library's bytecode links; using it throws Resources.NotFoundException.
        kind, value = symbols.get((typ, name)) or ((kind, "{ }") if kind == "int[]" else (kind, "0"))
        by_type.setdefault(typ, {})[name] = (kind, value)
    folder = os.path.join(out, "generated-sources", "r", *package.split("."))
    os.makedirs(folder, exist_ok=True)
    lines = ["/* Written by build/resources.py from the linked resource table. */",
             "package %s;" % package, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name, (kind, value) in sorted(by_type[typ].items()):
            if kind == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


shutil.rmtree(os.path.join(out, "generated-sources", "r"), ignore_errors=True)
library_keys, by_package = set(), {}
for name, package, res, rtxt in libs:
    keys = read_rtxt(rtxt)
    library_keys.update((t, n) for t, n, _ in keys)
    if package and package != APP_PACKAGE:
        by_package.setdefault(package, set()).update(keys)
for package, keys in by_package.items():
    write_r(package, keys)
written = by_package
write_r(APP_PACKAGE, [(t, n, symbols[(t, n)][0]) for t, n in symbols])
own = [(t, n, symbols[(t, n)][0]) for t, n in symbols if (t, n) not in library_keys]
for package in OWN_PACKAGES:
    write_r(package, own)
print("resources: linked, R written for %d packages" % (len(written) + 1 + len(OWN_PACKAGES)))
