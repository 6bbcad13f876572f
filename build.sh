# Builds the app, packs its resources under R.java's ids and runs the tests on Robolectric.
set -e
mvn -q test-compile
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"} /class /{t=$(NF-1)} / int /{sub(/;/,"",$6); if(t=="id") printf "<item type=\"id\" name=\"%s\" />", $4; printf "<public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, $4, $6} END{print "</resources>"}' src/main/java/com/sellerex/books24379/R.java > target/res/values/public.xml
m=~/.m2/repository
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I $m/org/robolectric/android-all/14*/*.jar -F target/app.ap_
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test "$@"
