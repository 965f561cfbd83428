#!/usr/bin/env bash
# Called by pom.xml. "main": unpacks the AARs' classes into target/classes and makes R and the
# resource apk with aapt. "test": unpacks the test AARs' classes into target/test-classes.
set -e
cd "$(dirname "$0")"
if [ "$1" = test ]; then
  mkdir -p target/test-classes
  for a in target/aar-test/*.aar; do
    unzip -p "$a" classes.jar > target/aar-test/classes.jar
    unzip -qo target/aar-test/classes.jar -d target/test-classes -x 'META-INF/*'
  done
  exit 0
fi
mkdir -p target/aar-x target/classes target/generated-sources/r
S=()
P=com.sdp.nd.social.settingui:com.nd.ele.android.exp.container:com.nd.hy.android.sdp.qa
for a in target/aar/*.aar; do
  d=target/aar-x/$(basename "$a" .aar)
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'; fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    S+=(-S "$d/res")
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$P"
