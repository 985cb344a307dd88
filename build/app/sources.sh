#!/usr/bin/env bash
# Links into $2 the source files of src/main/java and stubs/java, all but those that build/left-out.txt names
# (paths from the project root, each with why it is not yet in the build).
set -euo pipefail
top=$(cd "$1" && pwd); out=$2
rm -rf "$out" && mkdir -p "$out"
cd "$top"
# Each file keeps its path below its source root (src/main/java or stubs/java), as Kotlin looks Java classes up.
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/java/}
  mkdir -p "$out/$(dirname "$rel")" && ln -s "$top/$f" "$out/$rel"
done < <(find src/main/java stubs/java -name '*.kt' -o -name '*.java' | sort | grep -vxFf <(cut -d' ' -f1 build/left-out.txt))
