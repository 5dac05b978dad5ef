#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to $T/aar-files: res/ and R.txt to $T/aars/<name>/,
# classes.jar (and libs/*.jar) into $T/classes so that kapt, kotlinc, javac and surefire see them; classes on the old
# support library are pointed at AndroidX (jetify-classes.py).
set -euo pipefail
T=$1
H=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$T/aars" "$T/classes"
for aar in "$T"/aar-files/*.aar; do
  n=$(basename "$aar" .aar)
  d="$T/aars/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -d "$d/res" ] && python3 "$H/fix-aar-res.py" "$d/res"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$T/classes"
    unzip -Z1 "$j" | grep '\.class$' | grep -vx 'module-info.class' | (cd "$T/classes" && xargs -r python3 "$H/jetify-classes.py")
  done
  touch "$d/.done"
done
