#!/usr/bin/env python3
"""Recomputes left-out.txt: compiles (mvn compile) and leaves out each file of src/main/java that fails,
with its first error as the reason, until the rest compiles.  usage: scripts/left-out.py [--fresh]
--fresh starts from an empty list (to bring back files that compile now)."""
import re, subprocess, sys
ERR = re.compile(r"^\[ERROR\] (?:file://)?\S*?/target/app-src/(\S+?\.(?:kt|java)):\[?(\d+)[:,]\d+\]? (.*)$")
lines = [] if "--fresh" in sys.argv else open("left-out.txt").read().splitlines()
while True:
    open("left-out.txt", "w").write("".join(l + "\n" for l in lines))
    out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
    bad = {}
    for l in out.splitlines():
        m = ERR.match(l)
        if m and m.group(1) not in bad:
            bad[m.group(1)] = "line %s: %s" % (m.group(2), m.group(3)[:160])
    if not bad:
        if "BUILD FAILURE" in out or "[ERROR]" in out:
            sys.exit(out[-3000:])
        break
    lines += ["%s  # %s" % kv for kv in sorted(bad.items())]
    print("left out %d more (%d in all)" % (len(bad), len(lines)), flush=True)
lines.sort()
open("left-out.txt", "w").write("".join(l + "\n" for l in lines))
