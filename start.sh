#!/usr/bin/env bash
# Starts the app under Robolectric, the Android host here, against the weather stand-in.
# Usage: ./start.sh <latitude> <longitude> [screen.png]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" stub.host.StartApp "$@"
