#!/bin/sh
# Stand-in for the company's server and blob storage: makes its key pair (target/server.p12) with a
# certificate for every host name in ./hosts, and the trust store a run points
# -Djavax.net.ssl.trustStore at (target/truststore.p12). Both passwords: changeit.
set -e
cd "$(dirname "$0")"
[ -f target/server.p12 ] && [ -f target/truststore.p12 ] && exit 0
mkdir -p target
rm -f target/server.p12 target/truststore.p12 target/server.cer
SAN=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' hosts)
keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
    -ext "san=$SAN" -keystore target/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stand-in -keystore target/server.p12 -storepass changeit -file target/server.cer
keytool -importcert -noprompt -alias stand-in -file target/server.cer -keystore target/truststore.p12 \
    -storetype PKCS12 -storepass changeit
