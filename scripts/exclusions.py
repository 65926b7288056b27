#!/usr/bin/env python3
"""Works out build-exclusions.txt: the files of src/main/java, stubs/ and src/test/java that don't compile yet.

Compiles the whole tree with kotlinc (Kotlin reads the Java sources) and javac (reads Kotlin's classes),
drops every file that has an error, and repeats until both compilers are clean; then the same for the tests.
  python3 scripts/exclusions.py                 # prints the list and the errors, writes nothing
  python3 scripts/exclusions.py --write         # also writes build-exclusions.txt (or --write PATH)
  python3 scripts/exclusions.py --only com/duowan/taf   # errors shown for files under these folders only
It builds in a folder of its own (--work, default target/exclusions), so several can run at once;
mvn takes another list as -Dfig.exclusions=PATH. Paths in the list are from the root.
"""
import argparse, glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs")]
TESTS = [os.path.join(ROOT, "src/test/java")]
M2 = os.path.expanduser("~/.m2/repository")
KOTLINC = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.0", "org/jetbrains/kotlin/kotlin-stdlib/2.1.0",
           "org/jetbrains/kotlin/kotlin-script-runtime/2.1.0", "org/jetbrains/kotlin/kotlin-reflect/1.6.10",
           "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.0", "org/jetbrains/intellij/deps/trove4j/1.0.20200330",
           "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4", "org/jetbrains/annotations/13.0"]
# copies (A.2 ... A.9) stand out of the build until merged into A
COPY = re.compile(r"\.[2-9]\.(java|kt)$")
# Java copies of a class that is built from its fuller Kotlin copy (both would clash)
KT_BUILT = {"src/main/java/com/duowan/kiwi/figsetting/FigSettingActivity.java",
            "src/main/java/com/duowan/kiwi/figsetting/feedback/FigFAQActivity.java"}
KT_ERR = re.compile(r"^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$", re.M)
# job tests that compile but whose job runs through a file still left out wait with that file
START = "src/main/java/com/dallevex/fig/FigApplication.java"
LOGIN = "src/main/java/com/duowan/kiwi/base/login/module/HuyaLoginModule.java"
WAITS = {"src/test/java/com/dallevex/fig/" + t + ".java": START for t in
         ("NewUserStartTest", "PrivacyDisagreeTest", "ReturningUserStartTest", "LowStorageStartTest")}
WAITS.update({
    "src/test/java/com/dallevex/fig/gamingroom/alert/FigKiwiAlertTest.java": START,
    "src/test/java/com/duowan/kiwi/base/share/impl2/helper/KiwiShareHelperTest.java": START,
    "src/test/java/com/brisaria/social/login/HYLoginHelperTest.java": START,
    "src/test/java/com/duowan/kiwi/loginui/impl/activity/LoginActivityTest.java": LOGIN,
    "src/test/java/com/duowan/biz/dynamicconfig/DynamicConfigModuleTest.java": LOGIN,
    "src/test/java/com/dallevex/fig/GameCommentFeedDetailTest.java":
        "src/main/java/com/draviria/krouter/FeedPageRouterInitializer.java",
})
JAVA_ERR = re.compile(r"^(/\S+?\.java):(\d+): error: (.*)$", re.M)


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def listed(tops):
    return sorted(os.path.relpath(os.path.join(d, f), ROOT) for top in tops for d, _, fs in os.walk(top)
                  for f in fs if f.endswith((".java", ".kt")))


def users(tops):
    """Maps each source file to the files that name its class, by import or from the same package."""
    by_fq, info = {}, {}
    for f in listed(tops):
        text = open(os.path.join(ROOT, f), encoding="utf-8", errors="replace").read()
        top = next(t for t in tops if os.path.join(ROOT, f).startswith(t))
        by_fq.setdefault(os.path.relpath(os.path.join(ROOT, f), top).rsplit(".", 1)[0].replace("/", "."), []).append(f)
        pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
        imps = re.findall(r"^import\s+(?:static\s+)?([\w.]+)", text, re.M)
        code = re.sub(r"//[^\n]*|/\*.*?\*/", "", text, flags=re.S)  # a name in a comment is no use
        info[f] = (pkg.group(1) if pkg else "", imps, set(re.findall(r"\b[A-Z]\w*\b", code)))
    # a class that stands in two files (Java and Kotlin copies) may compile from the other one
    by_fq = {k: v[0] for k, v in by_fq.items() if len(v) == 1}
    used = {}
    for f, (pkg, imps, toks) in info.items():
        names = {i.rsplit(".", 1)[-1] for i in imps}
        for i in imps:
            while i and i not in by_fq:
                i = i.rsplit(".", 1)[0] if "." in i else ""
            if i:
                used.setdefault(by_fq[i], set()).add(f)
        for t in toks - names:
            if pkg + "." + t in by_fq:
                used.setdefault(by_fq[pkg + "." + t], set()).add(f)
    return used


def fixpoint(tops, cp, extra, kjars, work, tag, errors, waiting=()):
    """Drops the files of tops that fail until kotlinc and javac are clean; returns (files, dropped, outputs)."""
    out, used, guessed = set(), users(tops), set()
    kout, jout = os.path.join(work, tag + "-kt"), os.path.join(work, tag + "-jc")
    for n in range(1, 80):
        files = listed(tops)
        out = {f for f in out if f in files} | {f for f in files if COPY.search(f) or f in KT_BUILT or WAITS.get(f) in waiting}
        live = [f for f in files if f not in out]
        run(["rm", "-rf", kout, jout])
        bad = set()

        def mark(path, line, msg):
            p = os.path.abspath(os.path.join(ROOT, path))
            if not p.startswith(tuple(tops)):
                sys.exit("error outside the sources: %s:%s: %s" % (path, line, msg))
            f = os.path.relpath(p, ROOT)
            bad.add(f)
            errors.setdefault(f, []).append(line + ": " + msg)
        if any(f.endswith(".kt") for f in live):
            lst = os.path.join(work, tag + "-k.args")
            with open(lst, "w") as fh:
                fh.write("\n".join([os.path.join(ROOT, f) for f in live] + extra))
            r = run(["java", "-Xmx6g", "-Xss8m", "-cp", kjars, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                     "-d", kout, "-cp", cp, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
                     "-Xnullability-annotations=@android.annotation:warn", "@" + lst], cwd=ROOT)
            for m in KT_ERR.finditer(r.stderr):
                if m.group(0).startswith("e: ") or "error" in m.group(0)[:len(m.group(0)) - len(m.group(4))]:
                    mark(m.group(1), m.group(2), m.group(4))
            for m in re.finditer(r"File being compiled: (?:file://)?(\S+?\.kt)", r.stderr):
                mark(m.group(1), "0", "Kotlin backend internal error")
            if r.returncode and not bad:
                sys.exit("kotlinc failed with no file errors:\n" + r.stderr[:5000])
        if not bad:
            jl = [os.path.join(ROOT, f) for f in live if f.endswith(".java")] + [e for e in extra if e.endswith(".java")]
            with open(os.path.join(work, tag + "-j.args"), "w") as fh:
                fh.write("\n".join(jl))
            r = run(["javac", "-J-Xmx4g", "-J-Xss8m", "-d", jout, "-cp", cp + ":" + kout, "-encoding", "UTF-8",
                     "-nowarn", "-Xlint:none", "-proc:none", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                     "--release", "17", "@" + os.path.join(work, tag + "-j.args")])
            for m in JAVA_ERR.finditer(r.stdout + r.stderr):
                mark(m.group(1), m.group(2), m.group(3))
            if r.returncode and not bad:
                sys.exit("javac failed with no file errors:\n" + (r.stdout + r.stderr)[-5000:])
        print(f"{tag} round {n}: {len(live)} files, {len(bad)} fail", flush=True)
        if not bad and guessed:
            # the names were read from the text, not resolved: try the files dropped for them once more
            out -= guessed
            used, guessed = {}, set()
            continue
        if not bad:
            return files, out, kout + ":" + jout
        out |= bad
        # a file that names a dropped file fails next round anyway: drop it now
        todo = list(bad)
        while todo:
            for u in used.get(todo.pop(), ()):
                if u not in out:
                    out.add(u)
                    guessed.add(u)
                    todo.append(u)
    sys.exit("no fixpoint after 80 rounds")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--work", default=os.path.join(ROOT, "target/exclusions"))
    ap.add_argument("--write", nargs="?", const=os.path.join(ROOT, "build-exclusions.txt"),
                    help="write the list (default build-exclusions.txt)")
    ap.add_argument("--only", nargs="*", default=[])
    a = ap.parse_args()
    work = os.path.abspath(a.work)
    os.makedirs(work, exist_ok=True)
    build = os.path.join(work, "build")
    mvn = ["mvn", "-q", "-Dfig.build.dir=" + build, "-Dfig.exclusions=" + os.devnull]
    r = run(mvn + ["generate-sources", "dependency:build-classpath", "-Dmdep.outputFile=" + os.path.join(work, "cp.txt")], cwd=ROOT)
    r2 = run(mvn + ["dependency:build-classpath", "-Dmdep.includeScope=test", "-Dmdep.outputFile=" + os.path.join(work, "cp-test.txt")], cwd=ROOT)
    if r.returncode or r2.returncode:
        sys.exit("mvn failed:\n" + (r.stdout + r.stderr + r2.stdout + r2.stderr)[-5000:])
    cp = open(os.path.join(work, "cp.txt")).read().strip() + ":" + os.path.join(build, "classes")
    tcp = open(os.path.join(work, "cp-test.txt")).read().strip() + ":" + os.path.join(build, "classes") + ":" + os.path.join(build, "test-classes")
    if not all(glob.glob(os.path.join(M2, d, "*.jar")) for d in KOTLINC):
        run(["mvn", "-q", "dependency:get", "-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:2.1.0"])
        run(["mvn", "-q", "dependency:get", "-Dartifact=org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.6.4"])
    kjars = ":".join(glob.glob(os.path.join(M2, d, "*.jar"))[0] for d in KOTLINC)
    rgen = os.path.join(build, "generated-sources/r")
    extra = [os.path.join(d, f) for d, _, fs in os.walk(rgen) for f in fs if f.endswith((".java", ".kt"))]
    errors = {}
    files, res, outs = fixpoint(MAIN, cp, extra, kjars, work, "main", errors)
    tfiles, tres, _ = fixpoint(TESTS, tcp + ":" + outs, [], kjars, work, "test", errors, res)
    res = sorted(res | tres)
    for f in res:
        if not a.only or any(o.strip("/") in f for o in a.only):
            for e in errors.get(f, ["(a copy A.N)"])[:6]:
                print(f"{f}:{e}")
    print(f"{len(files) - len(res) + len(tres)} of {len(files)} source files compile; "
          f"{len(tfiles) - len(tres)} of {len(tfiles)} test files; {len(res)} left out")
    if a.write:
        with open(a.write, "w") as fh:
            # Ant reads the list as patterns and expands "$$" to "$": each "$" is written as "?" (any one character)
            fh.write("".join(f.replace("$", "?") + "\n" for f in res))


if __name__ == "__main__":
    main()
