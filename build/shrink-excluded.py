#!/usr/bin/env python3
"""Finds which first-commit sources compile: compiles src/main/java (with stubs/java and the generated R) by kotlinc and
javac outside Maven, moves each file that has an error, and each file that imports a class of a moved file, to the
excluded set, and repeats until both compilers pass. Writes build/excluded-sources.txt (kept entries: the files named
in build/excluded-keep.txt stay out whatever happens). Run `mvn -q install -DskipTests` once first (libs and R).
Usage: build/shrink-excluded.py [--from-list]   (--from-list starts from the current list instead of from nothing)
Environment: SHRINK_WORK (work folder, default target/shrink), SHRINK_OUT (list written, default the excluded list);
the R sources are made afresh in the work folder from src/main/res by build/app/aapt.sh."""
import fcntl, os, re, subprocess, sys, time, shutil

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java')
listfile = os.path.join(root, 'build/excluded-sources.txt')
outfile = os.environ.get('SHRINK_OUT', listfile)
keepfile = os.path.join(root, 'build/excluded-keep.txt')
work = os.path.abspath(os.environ.get('SHRINK_WORK', os.path.join(root, 'target/shrink')))


def mvn_classpath(pom_dir, out, extra=()):
    poms = [os.path.join(root, p) for p in ('pom.xml', 'build/app/pom.xml', 'build/android-libs/pom.xml')]
    if not os.path.exists(out) or any(os.path.getmtime(p) > os.path.getmtime(out) for p in poms):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out] + list(extra),
                       cwd=pom_dir, check=True)
    return open(out).read().strip()


def kotlinc_classpath():
    d = os.path.join(work, 'kotlinc')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1'
                '</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>'
                'kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>')
    return mvn_classpath(d, os.path.join(d, 'cp.txt'))


def sources():
    out = []
    for d, _, fs in os.walk(src):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                out.append(os.path.relpath(os.path.join(d, f), src))
    return sorted(out)


def declared(rel):
    """FQNs of the top-level classes a file declares (for the import closure)."""
    text = open(os.path.join(src, rel), encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    names = set(re.findall(r'^(?:[\w@]+\s+)*(?:class|interface|enum|object|@interface|record)\s+(\w+)', text, re.M))
    if rel.endswith('.kt'):
        names |= set(re.findall(r'^(?:[\w@]+\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', text, re.M))
    return {pkg + '.' + n for n in names}


def imports(rel):
    text = open(os.path.join(src, rel), encoding='utf-8', errors='replace').read()
    return set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.`$]+)', text, re.M))


def run(cmd, log):
    with open(log, 'w') as f:
        subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT, cwd=root)
    return open(log, encoding='utf-8', errors='replace').read()


def take_slot(slots=3):
    """At most `slots` runs compile at once on this machine (each needs some GB of memory)."""
    while True:
        for i in range(slots):
            f = open(f'/tmp/shrink-slot-{i}', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def main():
    os.makedirs(work, exist_ok=True)
    slot = take_slot()
    cp = mvn_classpath(os.path.join(root, 'build/app'), os.path.join(work, 'cp.txt'))
    kcp = kotlinc_classpath()
    keep = {l.strip() for l in open(keepfile)} - {''} if os.path.exists(keepfile) else set()
    allsrc = sources()
    excluded = set(keep)
    if '--from-list' in sys.argv and os.path.exists(listfile):
        excluded |= {l.strip() for l in open(listfile)} - {''}
    subprocess.run(['bash', os.path.join(root, 'build/app/aapt.sh'), root, work,
                    os.path.join(root, 'build/android-libs/target/aars')], check=True)
    extra_roots = [os.path.join(work, 'generated-sources/r'), os.path.join(root, 'stubs/java')]
    extra = []
    for r in extra_roots:
        for d, _, fs in os.walk(r):
            extra += [os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt'))]
    decl = {rel: declared(rel) for rel in allsrc}
    imps = {rel: imports(rel) for rel in allsrc}
    rnd = 0
    while True:
        rnd += 1
        # import closure: a file importing a class of an excluded file cannot compile
        while True:
            gone = set().union(*(decl[r] for r in excluded if r in decl)) if excluded else set()
            present = set().union(*(decl[r] for r in allsrc if r not in excluded))
            more = {r for r in allsrc if r not in excluded and any(i in gone and i not in present for i in imps[r])}
            if not more:
                break
            excluded |= more
        inc = [r for r in allsrc if r not in excluded]
        kt = [os.path.join(src, r) for r in inc if r.endswith('.kt')]
        jv = [os.path.join(src, r) for r in inc if r.endswith('.java')]
        kout = os.path.join(work, 'kotlin-classes')
        shutil.rmtree(kout, ignore_errors=True)
        args = os.path.join(work, 'kargs')
        parcelize = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/'
                                       'kotlin-parcelize-compiler-2.2.21.jar')
        with open(args, 'w') as f:
            f.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                               '-Xnullability-annotations=@android.annotation:warn', '-Xallow-kotlin-package', '-Xplugin=' + parcelize, '-cp', cp, '-d', kout]
                              + kt + jv + extra))
        klog = run(['java', '-Xmx5g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                   os.path.join(work, 'kotlinc.log'))
        bad = set()
        for m in re.finditer(r'^(?:e: (?:file://)?)?([^\s:][^:\n]*\.(?:kt|java)):\d+:\d+:? error', klog, re.M):
            p = os.path.join(root, m.group(1))
            if p.startswith(src):
                bad.add(os.path.relpath(p, src))
        if not bad and re.search(r'^e: |error:', klog, re.M):
            print(klog[-3000:]); sys.exit('kotlinc failed outside the sources')
        print(f'round {rnd}: kotlinc {len(kt)} kt, {len(bad)} failing', flush=True)
        if bad:
            excluded |= bad
            continue
        jout = os.path.join(work, 'java-classes')
        shutil.rmtree(jout, ignore_errors=True)
        with open(args, 'w') as f:
            f.write('\n'.join(['-nowarn', '-proc:none', '-Xmaxerrs', '1000000', '--release', '17', '-encoding', 'UTF-8',
                               '-cp', kout + ':' + cp, '-d', jout] + jv + [e for e in extra if e.endswith('.java')]))
        jlog = run(['javac', '-J-Xmx4g', '@' + args], os.path.join(work, 'javac.log'))
        bad = set()
        for m in re.finditer(r'^([^\s:][^:\n]*\.java):\d+: error', jlog, re.M):
            p = os.path.join(root, m.group(1))
            if p.startswith(src):
                bad.add(os.path.relpath(p, src))
        if not bad and re.search(r'error', jlog):
            print(jlog[-3000:]); sys.exit('javac failed outside the sources')
        print(f'round {rnd}: javac {len(jv)} java, {len(bad)} failing', flush=True)
        if not bad:
            break
        excluded |= bad
    ordered = sorted(excluded - keep) + sorted(keep)
    with open(outfile, 'w') as f:
        f.write(''.join(r + '\n' for r in ordered))
    print(f'{len(allsrc) - len(excluded)} of {len(allsrc)} sources compile; {len(excluded)} excluded')


main()
