#!/usr/bin/env bash
# Prepares what Maven cannot do by itself for an Android app (run by exec-maven-plugin in the
# initialize phase): puts the AARs' classes on the class path, links the resources with Debian's
# aapt and writes the R classes, writes the assets, and selects the sources that the build compiles.
# Usage: prepare.sh OUT_DIR (Maven's build directory, target/ by default)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
out=${1:-$root/target}
# 1. AARs: classes.jar and libs/*.jar into target/aar-classes, res/ and R.txt kept for aapt.
stamp="$out/aars.extracted"
list=$(ls "$out/aars" | sort | sha1sum | cut -c1-40)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ] || [ ! -d "$out/aar-classes/androidx" ]; then
  rm -rf "$out/aar-res" "$out/aar-classes"
  mkdir -p "$out/aar-res" "$out/aar-classes"
  for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    tmp="$out/aar-res/$name"
    mkdir -p "$tmp"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$out/aar-classes" 2>/dev/null || [ $? -le 11 ]; }
    done
    rm -rf "$tmp/classes.jar" "$tmp/libs"
  done
  echo "$list" > "$stamp"
fi
# target/classes starts from the AARs' classes alone, so no class of an earlier build lingers.
rm -rf "$out/classes"
cp -r "$out/aar-classes" "$out/classes"

# 2. Sources: src/main/java less the paths listed in build/excluded-sources.txt.
python3 "$here/select_sources.py" "$root/src/main/java" "$here/excluded-sources.txt" "$out/src-included"

# 3. Assets: the precached database that CachedRoomDatabase opens with createFromAsset, written
#    from build/precached-database.sql into target/assets.
rm -rf "$out/assets"
python3 "$here/precached_database.py" "$root" "$out/assets/NornetorPrecachedDatabaseV149010.db"

# 4. Resources: aapt links src/main/res and target/assets with the AARs' res and writes the R
#    classes.
python3 "$here/resources.py" "$root" "$out"
