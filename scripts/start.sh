#!/bin/sh
# Starts the app in Robolectric as a phone starts it (AppStart under src/test/java): the backend
# stand-in with its sample data, FoodApplication, the launcher activity and each screen it goes to.
# Prints each screen; pictures in target/screens/. Extra arguments go to Maven (e.g. -o).
cd "$(dirname "$0")/.." || exit 1
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
