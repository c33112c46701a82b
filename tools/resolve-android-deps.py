#!/usr/bin/env python3
"""Compute a flat, pinned dependency list for AndroidX/Material/Compose artifacts
from Maven Central POMs (Gradle-like semantics: highest version wins, POM
<dependencyManagement> entries act as constraints on artifacts already in the graph).

Why: AndroidX POMs often reference AAR-only artifacts without <type>aar</type>
(Maven then looks for a .jar that does not exist), and Maven's nearest-wins
mediation gives inconsistent versions. So the pom lists every Android artifact
explicitly with its real packaging and excludes transitive deps (wildcard).
Non-Android groups (kotlin, kotlinx, guava, jspecify...) are listed as leaves
and left to Maven's normal transitive resolution.

usage: MAVEN_REPO_URL=<Maven Central address> resolve-android-deps.py main:G:A:V ... test:G:A:V ...   > deps.xml
"""
import sys, os, re, urllib.request, xml.etree.ElementTree as ET

CENTRAL = os.environ.get("MAVEN_REPO_URL") or sys.exit("set MAVEN_REPO_URL to the Maven Central repository address")
CACHE = os.path.expanduser("~/.cache/android-pom-cache")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
WALK = re.compile(r"^(?!org\.jetbrains\.kotlin|org\.robolectric$|junit$|org\.hamcrest$).*$")
PINS = {}  # pin:G:A:V args: that version, whatever the graph asks

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"(alpha|beta|rc)(\d*)", p)
            if m: out.append((1, {"alpha": 0, "beta": 1, "rc": 2}[m.group(1)], m.group(2)))
            else: out.append((0, 0, p))
    return out + [(1, 9, "")]  # so a release sorts above its own alpha/beta/rc

def fetch(g, a, v, ext="pom"):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    cf = os.path.join(CACHE, path)
    if os.path.exists(cf):
        return open(cf, "rb").read()
    try:
        data = urllib.request.urlopen(f"{CENTRAL}/{path}").read()
    except Exception as e:
        raise SystemExit(f"missing on Central: {g}:{a}:{v} ({e})")
    os.makedirs(os.path.dirname(cf), exist_ok=True)
    open(cf, "wb").write(data)
    return data

POMS = {}
def pom(g, a, v):
    k = (g, a, v)
    if k not in POMS:
        r = ET.fromstring(fetch(g, a, v))
        t = lambda e, n: (e.find("m:" + n, NS).text.strip() if e.find("m:" + n, NS) is not None and e.find("m:" + n, NS).text else "")
        packaging = t(r, "packaging") or "jar"
        deps, cons = [], []
        for d in r.findall("m:dependencies/m:dependency", NS):
            if t(d, "scope") in ("test", "provided", "system") or t(d, "optional") == "true":
                continue
            deps.append((t(d, "groupId"), t(d, "artifactId"), t(d, "version").strip("[]")))
        for d in r.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
            if t(d, "version") and t(d, "scope") != "import":
                cons.append((t(d, "groupId"), t(d, "artifactId"), t(d, "version").strip("[]")))
        POMS[k] = (packaging, deps, cons)
    return POMS[k]

def resolve(roots):
    chosen = {}
    for g, a, v in roots:
        chosen[(g, a)] = v
    chosen.update(PINS)
    while True:
        changed = False
        seen = set(); order = []
        queue = [(g, a) for g, a, _ in roots]
        cons_all = []
        while queue:
            ga = queue.pop(0)
            if ga in seen: continue
            seen.add(ga); order.append(ga)
            g, a = ga
            if not WALK.match(g) or not chosen.get(ga): continue
            packaging, deps, cons = pom(g, a, chosen[ga])
            cons_all += cons
            for dg, da, dv in deps:
                if (dg, da) in PINS:
                    chosen[(dg, da)] = PINS[(dg, da)]
                elif (dg, da) not in chosen:
                    chosen[(dg, da)] = dv; changed = True
                elif dv and chosen[(dg, da)] and vkey(dv) > vkey(chosen[(dg, da)]):
                    chosen[(dg, da)] = dv; changed = True
                queue.append((dg, da))
        for cg, ca, cv in cons_all:
            for a2 in (ca, ca + "-android", ca + "-jvm"):  # a KMP constraint also binds its platform artifact
                if (cg, a2) in seen and (cg, a2) not in PINS and chosen.get((cg, a2)) and vkey(cv) > vkey(chosen[(cg, a2)]):
                    chosen[(cg, a2)] = cv; changed = True
        if not changed:
            return chosen, order

def reach(roots, chosen):
    seen = set(); queue = [(g, a) for g, a, _ in roots]
    while queue:
        ga = queue.pop(0)
        if ga in seen: continue
        seen.add(ga)
        if WALK.match(ga[0]) and chosen.get(ga):
            for dg, da, _ in pom(ga[0], ga[1], chosen[ga])[1]:
                queue.append((dg, da))
    return seen

def main():
    roots = {"main": [], "test": []}
    for arg in sys.argv[1:]:
        kind, g, a, v = arg.split(":")
        if kind == "pin":
            PINS[(g, a)] = v; continue
        roots[kind].append((g, a, v))
    chosen, order = resolve(roots["main"] + roots["test"])
    main_set = reach(roots["main"], chosen)
    out = []
    for scope, sel in (("compile", lambda ga: ga in main_set), ("test", lambda ga: ga not in main_set)):
        for ga in order:
            if not sel(ga): continue
            g, a = ga; v = chosen[ga]
            if not v:
                out.append(f"    <!-- {g}:{a}: no version anywhere, declare it yourself -->"); continue
            walk = WALK.match(g)
            if g == "org.jetbrains.kotlin" and (g, a, v) not in roots[scope == "compile" and "main" or "test"]:
                out.append(f"    <!-- {g}:{a}:{v} left out: the Kotlin version is the pom's own -->"); continue
            typ = "jar"
            if not walk and ((g, a + "-jvm") in chosen or (g, a + "-android") in chosen):
                out.append(f"    <!-- {g}:{a}:{v} is a KMP root; its -jvm artifact is listed -->"); continue
            if walk:
                packaging, deps, _ = pom(g, a, v)
                # KMP root publication: stub aar (manifest only) + metadata jar; the
                # real code is in the -android / -jvm artifact it depends on.
                if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps):
                    out.append(f"    <!-- {g}:{a}:{v} is a KMP root; using its -android/-jvm artifact -->"); continue
                typ = "aar" if packaging == "aar" else "jar"
            s = f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            if typ != "jar": s += f"<type>{typ}</type>"
            if scope != "compile": s += f"<scope>{scope}</scope>"
            if walk: s += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
            out.append(s + "</dependency>")
    print("\n".join(out))

main()
