#!/bin/sh
# Build step run by Maven in generate-sources: puts the classes of each AAR on the class path
# (main ones into target/classes, test-only ones into target/test-classes), runs aapt over the app's
# resources and those of the AARs to make R and the resources apk, and writes Robolectric's config.
set -e
T=target
APP_PACKAGES="ru.ok.lite.hi ru.ok.ok_widgets ru.ok.widgets ru.ok.view ru.ok.view.comments ru.ok.view.comments.unsynced
 ru.ok.view.emoji.legacy ru.ok.view.emoji.legacy.view ru.ok.feed.event ru.ok.data.feedback ru.ok.gif.mp4 ru.ok.lite.main
 ru.ok.lite.stream ru.ok.load_more ru.ok.oauthweb ru.ok.render.stream ru.ok.view.api ru.ok.view.composing
 ru.ok.view.discussion ru.ok.view.error ru.ok.view.feedback ru.ok.view.friends ru.ok.view.myprofile ru.ok.view.paged
 ru.ok.view.profile ru.ok.view.video.widget com.odnoklassniki.gif.mp4"
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
RES=""
PKGS=""
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$T/aars/main/$name.aar" ] && continue
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qq -o "$j" -x 'META-INF/*' -d $out 2>/dev/null || [ $? = 11 ]   # 11: a jar with nothing but META-INF
      done
    fi
    [ $scope = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
    case "$name" in androidx.core.*|androidx.coordinatorlayout.*) continue;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES="$RES -S $dir/res"
  done
done
for p in $APP_PACKAGES; do PKGS="$PKGS:$p"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=ru.ok.lite.hi
CFG
