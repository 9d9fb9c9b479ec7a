#!/usr/bin/env bash
# The start command: runs the app (MainActivity under Robolectric) and takes typed commands on
# standard input (see README). Usage: tools/start.sh [data-folder] [server-url]
# Builds the test classes offline once (after `mvn test` on a clean checkout nothing is rebuilt).
set -euo pipefail
data="$(mkdir -p "${1:-data}/tmp" && cd "${1:-data}" && pwd)"
shift || true
cd "$(dirname "$0")/.."
if [ ! -f target/test-classes/com/fendadex/timer/launch/Launcher.class ]; then
  mvn -B -ntp -o -q test-compile </dev/null >&2
fi
if [ ! -s target/launch.classpath ]; then
  mvn -B -ntp -o -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/launch.classpath </dev/null >&2
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=NATIVE \
  -Djava.io.tmpdir="$data/tmp" -Dtimer.nsd.dir="${TMPDIR:-/tmp}/fendadex-nsd" \
  -cp "target/test-classes:target/classes:$(cat target/launch.classpath)" \
  com.fendadex.timer.launch.Launcher "$data" "$@"
