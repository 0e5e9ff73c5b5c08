#!/usr/bin/env bash
# ./run.sh test   installs what is missing, starts the database server, builds, runs the tests and stops the server.
# ./run.sh start  the same, but starts the app instead: its launcher activity under Robolectric, the splash run out,
#                 then prints the class of the screen that the splash opened and saves a screenshot of it.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
[ -x stubs/node_modules/.bin/firebase-server ] || (cd stubs && npm install --ignore-scripts --no-audit --no-fund)
mkdir -p target
stubs/node_modules/.bin/firebase-server -e -a 127.0.0.1 -p 9005 -f stubs/data.json > target/database-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 100); do (echo > /dev/tcp/127.0.0.1/9005) 2>/dev/null && break; sleep 0.2; done
case "${1:-test}" in
    test) mvn -B test ;;
    start) mvn -B -q test -Dtest="LaunchTest#splashOpensMainScreenWithTheCategorySites" && echo "Screenshot: target/screens/MainActivity.png" ;;
    *) echo "usage: ./run.sh [test|start]" >&2; exit 2 ;;
esac
