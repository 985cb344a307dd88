#!/bin/sh
# Stand-in for the company's server and blob storage, from the shell: makes its keys (keys.sh),
# compiles it and serves the data folder given (default stubs/server/data), keeping what it
# receives in the store folder given (default stubs/server/target/store). Binding port 443 needs root.
set -e
DATA=$(realpath "${1:-$(dirname "$0")/data}")
STORE=$(realpath -m "${2:-$(dirname "$0")/target/store}")
cd "$(dirname "$0")"
./keys.sh
GSON=$(find "$HOME/.m2/repository/com/google/code/gson/gson" -name 'gson-2*.jar' | sort -V | tail -1)
mkdir -p target/classes
javac -d target/classes -cp "$GSON" java/stubserver/*.java
exec java -cp "target/classes:$GSON" -Dstubserver.keystore=target/server.p12 stubserver.Main "$DATA" "$STORE"
