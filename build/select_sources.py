#!/usr/bin/env python3
"""Copies a source tree into OUT less the paths listed in an exclusion file.

Each line of the exclusion file is a path under src/main/java (a file, or a folder that
leaves out all below it; '*' matches within one name), then optionally '#' and the reason. Blank lines and lines that
start with '#' are passed over. A line '!path' puts back a path that a folder line leaves out. OUT is laid anew on every run; unchanged files keep their time.
"""
import os, re, shutil, sys

src, listing, out = sys.argv[1:4]
excluded, included = [], []
for line in open(listing, encoding="utf-8"):
    path = line.split("#", 1)[0].strip().strip("/")
    if path.startswith("!"):
        included.append(path[1:].strip().strip("/"))
    elif path:
        excluded.append(path)


patterns = [re.compile("(" + ".*".join("[^/]*".join(re.escape(x) for x in part.split("*")) for part in [p]) + ")(/.*)?$")
            for p in excluded]
put_back = [re.compile(re.escape(p) + "(/.*)?$") for p in included]


def is_excluded(rel):
    return any(p.match(rel) for p in patterns) and not any(p.match(rel) for p in put_back)


wanted = set()
for folder, dirs, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), src)
        if not is_excluded(rel):
            wanted.add(rel)

for folder, dirs, files in os.walk(out, topdown=False):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), out)
        if rel not in wanted:
            os.remove(os.path.join(folder, f))
    if not os.listdir(folder) and folder != out:
        os.rmdir(folder)

for rel in wanted:
    s, d = os.path.join(src, rel), os.path.join(out, rel)
    if os.path.exists(d) and os.path.getmtime(d) >= os.path.getmtime(s) and os.path.getsize(d) == os.path.getsize(s):
        continue
    os.makedirs(os.path.dirname(d), exist_ok=True)
    shutil.copy2(s, d)
print(f"sources: {len(wanted)} files compiled, {len(excluded)} paths left out")
