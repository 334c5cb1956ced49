#!/usr/bin/env bash
# Starts the stub server (stubs/server) on 127.0.0.1:8090, the address Constant.Base_Url names, then
# runs MainActivity under Robolectric against it and prints what each tab shows.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/server/StubServer.java 8090 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/8090) 2>/dev/null && break
  sleep 0.2
done
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
