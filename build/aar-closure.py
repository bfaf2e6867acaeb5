#!/usr/bin/env python3
"""Computes the flat AAR list for pom.xml (not run by the build; rerun when adding an androidx library).
Usage: python3 aar-closure.py main.txt test.txt   (each: one group:artifact:version a line, -android names for KMP)
Walks the androidx POMs (fetched through mvn into ~/.m2), takes the highest version asked for (as Gradle would),
aligns groups that androidx releases together, drops KMP root stubs, and prints <dependency> lines for the AARs
and, as comments, the jars and non-androidx artifacts they need (declare those normally)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository'); NS = '{http://maven.apache.org/POM/4.0.0}'
X = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
ALIGN = ('androidx.compose.animation', 'androidx.compose.foundation', 'androidx.compose.material', 'androidx.compose.runtime',
         'androidx.compose.ui', 'androidx.lifecycle', 'androidx.navigation', 'androidx.activity', 'androidx.collection',
         'androidx.core', 'androidx.savedstate', 'androidx.arch.core', 'androidx.emoji2')
def pom(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    need = [x for x in gavs if not os.path.exists(pom(*x))]
    if not need: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>{X}</dependency>' for g, a, v in need)
    with tempfile.TemporaryDirectory() as d:
        open(f'{d}/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-q', '-f', f'{d}/pom.xml', 'dependency:resolve'], capture_output=True)
def parse(g, a, v):
    t = ET.parse(pom(g, a, v)).getroot(); deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        sc = d.findtext(NS + 'scope') or 'compile'
        if sc in ('test', 'provided') or d.findtext(NS + 'optional') == 'true': continue
        deps.append((d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId'), (d.findtext(NS + 'version') or '').strip('[]').replace('${project.version}', v), sc))
    return t.findtext(NS + 'packaging') or 'jar', deps
def vkey(v): return [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', v)]
def closure(roots, base):
    best = dict(base); info = {}; done = set()
    for g, a, v in roots: best[(g, a)] = max(v, best.get((g, a), v), key=vkey)
    while todo := [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done and not g.startswith('org.jetbrains')]:
        fetch(todo)
        for g, a, v in todo:
            done.add((g, a, v))
            if best[(g, a)] != v: continue
            if not os.path.exists(pom(g, a, v)): sys.exit(f'not served: {g}:{a}:{v}')
            info[(g, a)] = parse(g, a, v)
            for dg, da, dv, _ in info[(g, a)][1]:
                if dv: best[(dg, da)] = max(dv, best.get((dg, da), dv), key=vkey)
    return best, info
def aligned(roots, base={}):
    while True:
        best, info = closure(roots, base); top = {}
        for (g, a), v in best.items():
            if g in ALIGN: top[g] = max(v, top.get(g, v), key=vkey)
        new = [(g, a, top[g]) for (g, a), v in best.items() if g in top and v != top[g]]
        fetch(new); new = [x for x in new if os.path.exists(pom(*x))]
        if not new: return best, info
        roots = roots + new
rd = lambda f: [l.split(':') for l in open(f).read().split()]
mb, mi = aligned(rd(sys.argv[1])); tb, ti = aligned(rd(sys.argv[2]), mb); ti.update(mi)
for scope, best in (('', mb), ('<scope>test</scope>', {k: v for k, v in tb.items() if k not in mb})):
    for (g, a), v in sorted(best.items()):
        pk, deps = ti.get((g, a), ('?', []))
        if any(d[1] in (a + '-android', a + '-jvm') and d[3] == 'compile' for d in deps): continue  # KMP root stub
        if pk == 'aar': print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>{scope}{X}</dependency>')
        else: print(f'    <!-- needs {g}:{a}:{v} ({pk}) {scope} -->')
