#!/usr/bin/env bash
# Builds the app and runs every test: ./build.sh [mvn args...]  (e.g. -Dtest=WordleViewModelTest)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
python3 scripts/android_prep.py "$@"
exec mvn -B test "$@"
