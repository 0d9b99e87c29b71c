#!/usr/bin/env bash
# Unpacks each copied AAR: its classes.jar into target/classes (the class path of the app module), its res/, R.txt
# and manifest into target/aar/<name>/, with the res rewritten for Debian's aapt (API 29).
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d" classes.jar 'res/*' R.txt AndroidManifest.xml 'libs/*' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes
  done
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#"@id/#"@+id/#g' {} +
done
