#!/bin/sh
# Starts the app in its host, Robolectric (src/test/java/dink/eu/dink/AppStart.java): screens are
# printed and saved under target/screens/. The stand-in backend and sign-in server
# (stubs/java/dink/stub/server/StubServer.java) starts first on a free loopback port, and the
# app is pointed at it through the dink.api.url setting.
cd "$(dirname "$0")/.." || exit 1
mvn -q -B test-compile || exit 1
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
mvn -q -B exec:java -Dexec.mainClass=dink.stub.server.StubServer -Dexec.arguments="$port" &
server=$!
trap 'kill $server' EXIT
python3 -c 'import socket, sys, time
for _ in range(120):
    try:
        socket.create_connection(("127.0.0.1", int(sys.argv[1])), 1).close(); sys.exit(0)
    except OSError:
        time.sleep(0.5)
sys.exit("the stand-in server did not start")' "$port" || exit 1
mvn -q -B surefire:test -Dtest=AppStart -Ddink.api.url="http://127.0.0.1:$port" -Ddink.start.user=alex.seller@dink.example
