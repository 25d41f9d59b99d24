#!/usr/bin/env bash
# Unpacks every AAR that dependency:copy-dependencies put in $1/aar-files into $1/aars/<group path>/<artifact>/<version>/
# and merges each one's classes.jar and libs/*.jar into $1/classes (Maven puts no AAR on a class path).
set -euo pipefail
target=$1
[ -f "$target/aars/.done" ] && [ -z "$(find "$target/aar-files" -cnewer "$target/aars/.done" -name '*.aar')" ] && exit 0
rm -rf "$target/aars"; mkdir -p "$target/aars" "$target/classes"
cd "$target/aar-files"
find . -name '*.aar' | while read -r aar; do
  dir="$target/aars/$(dirname "$aar")"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
touch "$target/aars/.done"
