#!/bin/sh
# Runs the app for a person: builds what changed, then runs the app under Robolectric from its launcher (AppRunner)
# against the backend stand-in (stubs/backend, started inside the runner's JVM), reading commands one a line from
# standard input or a file.
#   ./run-app.sh [--link URL] [--commands FILE] [--seed FILE] [--log]
#     --link URL       open the app from this link (a VIEW intent with the URL as data) instead of the launcher
#     --commands FILE  read the commands from FILE instead of standard input
#     --seed FILE      start the backend stand-in from this seed file (default: its bundled seed.json)
#     --log            print the app's log (android.util.Log) too
# Screenshots go to app/target/screenshots/. README "Start" lists the commands.
set -eu
cd "$(dirname "$0")"
LINK= CMDS= SEED= LOG=false
while [ $# -gt 0 ]; do
  case "$1" in
    --link) LINK=$2; shift 2 ;;
    --commands) CMDS=$(cd "$(dirname "$2")" && pwd)/$(basename "$2"); shift 2 ;;
    --seed) SEED=$(cd "$(dirname "$2")" && pwd)/$(basename "$2"); shift 2 ;;
    --log) LOG=true; shift ;;
    *) echo "usage: ./run-app.sh [--link URL] [--commands FILE] [--seed FILE] [--log]" >&2; exit 2 ;;
  esac
done

# The build steps would swallow standard input, so a person's typing reaches the runner through a named pipe.
CAT=
if [ -z "$CMDS" ]; then
  mkdir -p app/target
  CMDS=$(pwd)/app/target/app-input
  rm -f "$CMDS"
  mkfifo "$CMDS"
  exec 3<&0
  cat <&3 > "$CMDS" &
  CAT=$!
  trap 'kill $CAT 2>/dev/null || true; rm -f "$CMDS"' EXIT
fi
trap 'exit 130' INT TERM

# test-compile builds what changed (and makes the backend stand-in's certificate, hosts file and trust store in
# app/target/tls); exec:exec then starts AppRunner with them, from the app module (the other modules skip it).
echo "building and starting the app (mvn test-compile exec:exec)..."
mvn -B -q test-compile exec:exec -Dexec.skip=true -Dexec.executable=java \
  -Dapp.link="$LINK" -Dapp.commands="$CMDS" -Dapp.seed="$SEED" -Dapp.log=$LOG </dev/null
