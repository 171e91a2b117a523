#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for here; pom.xml calls them.
#   prepare: unpack the AARs that Maven copied to target/aar (classes into target/classes),
#            link the app's and the libraries' resources with Debian's aapt (R classes and the
#            resource apk), write BuildConfig and Robolectric's test_config, and copy the sources
#            for kapt without the checked-in generated files (all of them have "_" in the name).
#   prune:   drop kapt's twins of the generated files checked into src/main/java.
set -euo pipefail
T=target
GEN=$T/generated-sources/android
PKG=gt.luisalbizures.numis
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Libraries with resources, dependents before their dependencies; any other follows.
ORDER="material appcompat appcompat-resources constraintlayout cardview viewpager2 recyclerview
coordinatorlayout drawerlayout slidingpanelayout transition navigation-fragment navigation-runtime
navigation-common fragment-ktx fragment activity-ktx activity emoji2-views-helper emoji2 glide
play-services-basement firebase-common window customview-poolingcontainer core-ktx core"

prepare() {
  rm -rf $T/aar-x $T/aar-res $GEN $T/kapt-src $T/classes $T/generated-sources/kapt
  mkdir -p $T/aar-x $T/aar-res $GEN $T/classes $T/test-classes/com/android/tools
  local extra="" n d libs="" rest=""
  for a in $T/aar/*.aar; do
    n=$(basename "$a" .aar); n=${n%-*}; d=$T/aar-x/$n
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qq -o "$j" -d $T/classes
    done
    if [ -s "$d/R.txt" ]; then
      extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
    if [ -d "$d/res" ]; then
      cp -r "$d/res" $T/aar-res/$n
      # Rewrites that aapt v1 needs.
      find $T/aar-res/$n -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
        -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
      find $T/aar-res/$n -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  for n in $ORDER; do [ -d $T/aar-res/$n ] && libs="$libs -S $T/aar-res/$n"; done
  for d in $T/aar-res/*; do
    case " $(echo $ORDER) " in *" $(basename "$d") "*) ;; *) rest="$rest -S $d";; esac
  done
  aapt package -x -f -M build/framework-extra/AndroidManifest.xml -S build/framework-extra/res \
    -I $FRAMEWORK -F $T/framework-extra.apk 2>&1 | { grep -v ResourceType || true; }
  aapt package -f -m --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
    --version-code "$VERSION_CODE" --version-name "$VERSION_NAME" \
    -M src/main/AndroidManifest.xml -S src/main/res $libs $rest \
    -I $FRAMEWORK -I $T/framework-extra.apk \
    --extra-packages "${extra#:}" -J $GEN -F $T/numis-res.apk 2>&1 | { grep -v ResourceType || true; }

  cat > $GEN/${PKG//.//}/BuildConfig.java <<EOF
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = $DEBUG;
  public static final String APPLICATION_ID = "$PKG";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
  public static final String BUILD_DATE = "$(date +%F)";
  public static final String VERSION_JSON_URL = "$VERSION_JSON_URL";
  public static final String FEEDBACK_URL = "$FEEDBACK_URL";
}
EOF
  cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/numis-res.apk
android_custom_package=$PKG
EOF
  mkdir -p $T/kapt-src
  (cd src/main/java && find . -type f ! -name '*_*' -exec cp --parents {} ../../../$T/kapt-src/ \;)
}

prune() {
  (cd src/main/java && find . -type f -name '*_*') | while read -r f; do
    rm -f "$T/generated-sources/kapt/compile/$f"
  done
  rm -rf $T/kapt-src
}

"$@"
