#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies left in $1/aar-files: the whole AAR into $1/aars/<group>.<name>/
# (its res/, R.txt and AndroidManifest.xml are read by build/app/aapt.sh), and its classes.jar and libs/*.jar
# into $1/classes. AndroidX comes before the old support libraries, so a class both hold is AndroidX's.
set -euo pipefail
target=$1
rm -rf "$target/aars" && mkdir -p "$target/aars" "$target/classes"
for aar in $(ls "$target"/aar-files/*.aar | sort -t/ -k1,1 | awk '{print (index($0,"/androidx.")?0:1) " " $0}' | sort -s -k1,1n | cut -d' ' -f2); do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -n "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || true
  done
done
