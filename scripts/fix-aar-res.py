"""Makes the unpacked libraries' res readable by Debian's aapt (API 29, aapt1): drops folders for API 30 and later, android:lStar,
writes <id> as <item type="id">, inlines aapt2 <macro>s, types percent dimens as fractions, lets layouts name ids before they are defined, and keeps one copy of an attr repeated
inside a declare-styleable. Usage: fix-aar-res.py RES_DIR..."""
import re, sys, shutil, pathlib

# resources for API 30 and later name framework resources that API 29 lacks
for d in sys.argv[1:]:
    for sub in pathlib.Path(d).glob("*-v3[0-9]*"):
        shutil.rmtree(sub)
files = [p for d in sys.argv[1:] for p in pathlib.Path(d).rglob("*.xml")]
text = {p: p.read_text(encoding="utf-8") for p in files}
macros = {}
for p, s in text.items():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2).strip()

def inline(s):
    for _ in range(5):
        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
    return s

def dedup(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        line = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", line)
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)

for p, s in text.items():
    # the styleable keeps its lStar slot (core reads R.styleable.ColorStateListItem_android_lStar)
    t = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    t = re.sub(r"^.*android:lStar.*\n", "", t, flags=re.M)
    t = re.sub(r"<id name=", '<item type="id" name=', t)
    t = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r"\1/>", t)
    t = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", t)
    t = inline(t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
    if "/layout" in str(p.parent):
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedup, t, flags=re.S)
    if t != s:
        p.write_text(t, encoding="utf-8")
