#!/bin/sh
# Stand-in for the delivery backend: installs its dependencies when missing, then starts it.
# Usage: stubs/server/start.sh [data.json] [restPort] [socketPort]  (defaults: sample-data.json 8080 3001)
dir=$(cd "$(dirname "$0")" && pwd)
[ -d "$dir/node_modules/socket.io" ] || npm ci --prefix "$dir" --no-audit --no-fund >&2 || exit 1
exec node "$dir/server.js" "${1:-$dir/sample-data.json}" "${2:-8080}" "${3:-3001}"
