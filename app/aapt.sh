#!/usr/bin/env bash
# Packages src/main/res and the manifest with Debian's aapt against the API 29 framework, with the libraries' res
# as overlays, into target/resources.ap_ (Robolectric reads it). Writes R for com.utils and admost.sdk (the code
# imports them) and, from aapt's R.txt, a slim R for each library package; aapt's copy of the app's R is dropped:
# the app's R is src/main/java/.../R.java, pinned by res/values/public.xml.
set -e
cd "$(dirname "$0")"
libs=../libs/target/aar
out=target/generated-sources/r
rm -rf target/r-aapt "$out" && mkdir -p target/r-aapt "$out"
overlays=()
for d in "$libs"/*/res; do overlays+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r-aapt -F target/resources.ap_ \
  --output-text-symbols target -S ../src/main/res "${overlays[@]}" --extra-packages com.utils:admost.sdk
rm target/r-aapt/uk/co/peldaria/music/radio/R.java
cp -r target/r-aapt/. "$out"
for m in "$libs"/*/AndroidManifest.xml; do
  d=$(dirname "$m"); pkg=$(grep -o 'package="[^"]*"' "$m" | cut -d'"' -f2)
  [ -s "$d/R.txt" ] || continue
  mkdir -p "$out/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    ($2 " " $3) in val {
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
    }' target/R.txt "$d/R.txt" > "$out/${pkg//.//}/R.java"
done
