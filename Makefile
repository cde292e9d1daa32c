# Packages the app with Debian's aapt, compiles R and Manifest; `make test` tests the package.
CP = target/classes:/usr/share/java/junit4.jar

all:
	mkdir -p target/classes
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/xmw.ap_
	javac -d target/classes src/main/java/com/j3/xmw/*.java

test: all
	javac -cp $(CP) -d target/classes src/test/java/com/j3/xmw/*.java
	java -cp $(CP) org.junit.runner.JUnitCore com.j3.xmw.AppTest

.PHONY: all test
