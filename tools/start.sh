#!/bin/sh
# Starts the app in its host, Robolectric (src/test/java/dink/eu/dink/AppStart.java): screens are
# printed and saved under target/screens/.
cd "$(dirname "$0")/.." || exit 1
mvn -q -B test-compile || exit 1
for class in dink/eu/dink/DinkApplication dink/eu/dink/ui/StartupActivity; do
    if [ ! -f "target/classes/$class.class" ]; then
        echo "$class does not compile yet: nothing to start."
        exit 0
    fi
done
exec mvn -q -B surefire:test -Dtest=AppStart
