#!/usr/bin/env bash
# Starts the app here: the stand-in server (stubs/news_server.py), the app pointed at it, and
# MainActivity launched under Robolectric with the launcher intent; the screen is printed after
# each step. Usage: ./start.sh ['step; step; ...'] [extras] [data-uri]
#   e.g. ./start.sh 'tap:Spor; wait:2; scroll; back; png:/tmp/screen.png' 'link=/gundem/x,link_type=news'
# APP_LOG=true also prints the app's log and, at the end, the stand-in server's requests. Steps are described in src/test/java/com/dortanix/tgrthaber/AppRunner.kt.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
log=$(mktemp)
python3 stubs/news_server.py --port 0 >"$log" 2>&1 &
server=$!
# APP_LOG=true: the server's requests are printed at the end
trap 'kill $server 2>/dev/null; [ "${APP_LOG:-false}" = true ] && sed "s/^/server: /" "$log"; true' EXIT
for _ in $(seq 50); do grep -q 'listening on' "$log" && break; sleep 0.1; done
export TGRTHABER_SERVER=$(grep -o 'http://[0-9.:]*' "$log" | head -1)
echo "stand-in server: $TGRTHABER_SERVER"
python3 scripts/android_prep.py >/dev/null
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.steps="${1:-}" -Dapp.extras="${2:-}" -Dapp.data="${3:-}" -Dapp.log="${APP_LOG:-false}" 2>&1 | grep -v '^\[Robolectric\] WARN'
