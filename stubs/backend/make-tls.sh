#!/bin/sh
# Stand-in for the app's backend: makes the TLS pieces for the backend stand-in.
#   make-tls.sh [OUTDIR] [HOSTS]    (defaults: target/tls and the hosts.txt beside this script)
# Writes OUTDIR/server.jks (key + certificate for every host in HOSTS, for the stand-in),
# OUTDIR/trust.jks (that certificate only, for -Djavax.net.ssl.trustStore), OUTDIR/stub.crt and
# OUTDIR/hosts (for -Djdk.net.hosts.file). Store passwords are "changeit". Re-runs only when HOSTS
# is newer than the trust store.
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=${1:-$HERE/target/tls}
HOSTS=${2:-$HERE/hosts.txt}
mkdir -p "$OUT"
if [ -f "$OUT/trust.jks" ] && [ ! "$HOSTS" -nt "$OUT/trust.jks" ]; then exit 0; fi
rm -f "$OUT/server.jks" "$OUT/trust.jks" "$OUT/stub.crt"
SAN=$(grep -v '^#' "$HOSTS" | awk 'NF>=2 {for(i=2;i<=NF;i++) printf "%sdns:%s", (n++?",":""), $i}')
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub.example" \
  -ext "SAN=$SAN" -keystore "$OUT/server.jks" -storetype JKS -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -rfc -alias stub -keystore "$OUT/server.jks" -storepass changeit -file "$OUT/stub.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias stub -file "$OUT/stub.crt" -keystore "$OUT/trust.jks" -storetype JKS -storepass changeit >/dev/null 2>&1
grep -v '^#' "$HOSTS" > "$OUT/hosts"
