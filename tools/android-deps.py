#!/usr/bin/env python3
"""Flatten the dependency graph of AndroidX (AAR) libraries for plain Maven.

Why: androidx POMs mix <type>aar</type> and untyped (= jar) references to
AAR-only artifacts, use exact-version ranges ([1.7.6]) that make Maven's
nearest-wins collection fail with "Could not resolve version conflict", and
KMP "root" artifacts (androidx.compose.ui:ui) are only pointers to
ui-android.  Gradle copes (module metadata, highest-version-wins); Maven
does not.  This dev-time tool does Gradle-like resolution once and writes an
explicit, flat <dependency> list (each androidx entry with exclusions *:*)
between the markers
    <!-- BEGIN generated android deps -->  ...  <!-- END generated android deps -->
in pom.xml.  Re-run it only when android-deps.txt changes.

android-deps.txt lines:
    main  G:A:V      root dependency, compile scope
    test  G:A:V      root dependency, test scope
    force G:A:V      use exactly this version for G:A wherever it appears
    bom   G:A:V      import a BOM's <dependencyManagement> as lower bounds
    skip  G:A        never emit G:A (declared by hand in pom.xml)

POMs are fetched with Maven itself (mvn dependency:get) into ~/.m2.
"""
import os, re, subprocess, sys, tempfile, time, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
EMPTY_DIR = tempfile.mkdtemp(prefix="android-deps-")


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = m.group(1).lower() if m else p
            rank = {"alpha": -4, "beta": -3, "rc": -2, "snapshot": -5}.get(q, -1)
            out.append((rank, int(m.group(2) or 0) if m else 0, q))
    # a release (no qualifier) sorts above its pre-releases
    out.append((1, 0, ""))
    return out


def clean_version(v):
    v = v.strip()
    if v[:1] in "[(":
        v = v[1:-1].split(",")[0].strip() or v[1:-1].split(",")[-1].strip()
    return v


def pom_path(g, a, v, ext="pom"):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def mvn_get(coord, update=False):
    r = subprocess.run(["mvn", "-q", "-B"] + (["-U"] if update else []) + ["dependency:get", "-Dtransitive=false",
                        f"-Dartifact={coord}"], capture_output=True, text=True,
                       cwd=EMPTY_DIR)  # not next to a pom.xml, which mvn would read
    return r.returncode == 0


def fetch_poms(gavs):
    todo = [g for g in gavs if not os.path.exists(pom_path(*g))]
    if todo:
        print(f"  fetching {len(todo)} POMs", file=sys.stderr)
        with ThreadPoolExecutor(4) as ex:
            list(ex.map(lambda g: mvn_get(f"{g[0]}:{g[1]}:{g[2]}:pom"), todo))
        for attempt in range(3):  # the registry sometimes answers a first ask with 404
            missing = [g for g in todo if not os.path.exists(pom_path(*g))]
            if not missing:
                break
            time.sleep(5)
            for g in missing:
                mvn_get(f"{g[0]}:{g[1]}:{g[2]}:pom", update=True)


def parse_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None  # not served; fatal only if this version is the final choice
    root = ET.parse(p).getroot()
    props = {"project.version": v, "version": v, "project.groupId": g}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")

    packaging = sub(root.findtext(NS + "packaging") or "jar")
    deps, mgmt = [], []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = d.findtext(NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "") == "true":
            continue
        deps.append((sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")),
                     clean_version(sub(d.findtext(NS + "version") or "0")),
                     d.findtext(NS + "type") or "jar"))
    dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
    for d in (dm if dm is not None else []):
        mgmt.append((sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")),
                     clean_version(sub(d.findtext(NS + "version") or "0"))))
    return packaging, deps, mgmt


def walked(g):
    return g.startswith(("androidx.", "com.google.dagger", "com.google.accompanist", "com.google.android.gms", "io.coil-kt"))


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    proj = os.path.dirname(here)
    cfg = os.path.join(proj, "android-deps.txt")
    roots, force, skip, boms = [], {}, set(), []
    for line in open(cfg):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        parts = coord.split(":")
        if kind in ("main", "test"):
            roots.append((kind, parts[0], parts[1], parts[2]))
        elif kind == "force":
            force[(parts[0], parts[1])] = parts[2]
        elif kind == "skip":
            skip.add((parts[0], parts[1]))
        elif kind == "bom":
            boms.append(tuple(parts))

    bom_lower = {}  # constraints (GA -> min version)
    fetch_poms(boms)
    for b in boms:
        for (g, a, v) in parse_pom(*b)[2]:
            bom_lower[(g, a)] = max([bom_lower.get((g, a), v), v], key=vkey)

    info = {}  # (g,a,v) -> parsed POM

    def select(ga, requested, lower):
        if ga in force:
            return force[ga]
        vs = set(requested.get(ga, ()))
        if ga in lower:
            vs.add(lower[ga])
        return max(vs, key=vkey)

    sel = {}
    for _round in range(30):
        # walk the graph from the roots at the versions chosen last round
        requested, types, edges, lower = {}, {}, {}, dict(bom_lower)
        for kind, g, a, v in roots:
            requested.setdefault((g, a), set()).add(v)
        level, seen = [(g, a) for _, g, a, _ in roots], set()
        while level:
            level = [ga for ga in dict.fromkeys(level) if ga not in seen]
            seen.update(level)
            gavs = {ga: (ga[0], ga[1], sel.get(ga) or select(ga, requested, lower))
                    for ga in level if walked(ga[0])}
            fetch_poms([g for g in gavs.values() if g not in info])
            nxt = []
            for ga, gav in gavs.items():
                if gav not in info:
                    info[gav] = parse_pom(*gav)
                if info[gav] is None:
                    continue
                packaging, deps, mgmt = info[gav]
                for (g, a, mv) in mgmt:  # Gradle-style constraints: raise only, never add
                    if walked(g):
                        lower[(g, a)] = max([lower.get((g, a), mv), mv], key=vkey)
                edges[ga] = []
                for (g, a, dv, t) in deps:
                    requested.setdefault((g, a), set()).add(dv)
                    if t == "aar":
                        types[(g, a)] = "aar"
                    edges[ga].append((g, a))
                    nxt.append((g, a))
            level = nxt
        new_sel = {ga: select(ga, requested, lower) for ga in requested}
        if new_sel == sel:
            break
        sel = new_sel
    else:
        raise SystemExit("version selection did not converge")

    bad = [f"{g}:{a}:{v}" for (g, a), v in sel.items() if walked(g) and info.get((g, a, v)) is None]
    if bad:
        raise SystemExit("POM not served for the chosen version(s): " + " ".join(bad) +
                         "\n(force another version in android-deps.txt)")

    def closure(starts):
        seen, st = set(), list(starts)
        while st:
            ga = st.pop()
            if ga in seen:
                continue
            seen.add(ga)
            st.extend(edges.get(ga, []))
        return seen

    main_set = closure([(g, a) for k, g, a, v in roots if k == "main"])

    out = []
    for ga in sorted(sel):
        g, a = ga
        v = sel[ga]
        if ga in skip:
            continue
        scope = "compile" if ga in main_set else "test"
        if walked(g):
            packaging = info[(g, a, v)][0]
            deps = info[(g, a, v)][1]
            # KMP root: a pointer POM to <a>-android / <a>-jvm; its own file is a stub
            if any(dg == g and da in (a + "-android", a + "-jvm") for (dg, da, _, _) in deps):
                continue
            t = "aar" if packaging == "aar" else "jar"
            excl = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                    "</exclusion></exclusions>")
        else:
            t = types.get(ga, "jar")
            excl = ""
        ty = f"<type>{t}</type>" if t != "jar" else ""
        sc = "<scope>test</scope>" if scope == "test" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version>{ty}{sc}{excl}</dependency>")

    pom = os.path.join(proj, "pom.xml")
    text = open(pom).read()
    begin, end = "<!-- BEGIN generated android deps -->", "<!-- END generated android deps -->"
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + "\n" + "\n".join(out) + "\n    " + text[j:]
    open(pom, "w").write(text)
    print(f"wrote {len(out)} dependencies into pom.xml", file=sys.stderr)


if __name__ == "__main__":
    main()
