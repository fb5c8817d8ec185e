/*
 * Prepares Android build inputs in a fixed order: deleteTree clears earlier output, unpack runs
 * over each AAR of the main scope and then the test scope, fixResources rewrites main-scope
 * resource folders, and a single aapt run writes R sources and resources.ap_, after which
 * aliasLStar patches those R files. The resource folders and packages collected in main's locals
 * from main-scope AARs are what feed the aapt command line. main then builds two update APKs from
 * a stripped manifest and writes the config file last, so it exists only if every aapt run
 * succeeded.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (JDK only): unpacks the Android libraries' AARs, makes their resources readable by
 * Debian's aapt (v1), runs aapt over the app's and the libraries' resources, and writes the test
 * configuration that Robolectric reads. Run from generate-sources: java tools/PrepareAndroid.java <basedir>
 */
public class PrepareAndroid {
  static final String APP_PACKAGE = "ixvavex.parentapp.labbaikenglishschool";
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path target = base.resolve("target");
    Path libRes = target.resolve("aar-res");
    Path gen = target.resolve("generated-sources/r");
    deleteTree(libRes);
    deleteTree(gen);
    Files.createDirectories(gen);
    List<String> resDirs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    // Main is processed before test, so a test-scope AAR whose name matches a main one is skipped
    // here instead of being unpacked twice.
    Set<String> mainAars = new HashSet<>();
    for (String scope : new String[] {"main", "test"}) {
      Path dir = target.resolve("aar/" + scope);
      if (!Files.isDirectory(dir)) continue;
      Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(classes);
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        // Sorting keeps the unpack order stable; because copies use REPLACE_EXISTING, a later
        // AAR's class file overwrites an earlier one of the same path.
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        if (scope.equals("main")) mainAars.add(name);
        else if (mainAars.contains(name)) continue;
        Path res = libRes.resolve(name);
        String pkg = unpack(aar, classes, res);
        // Test-scope AARs contribute only classes; their packages and resources never reach aapt.
        if (pkg != null && scope.equals("main")) packages.add(pkg);
        if (Files.isDirectory(res.resolve("res")) && scope.equals("main")) {
          fixResources(res.resolve("res"));
          resDirs.add(res.resolve("res").toString());
        }
      }
    }
    // An AAR declaring the app's own package is not passed again as an extra package.
    packages.remove(APP_PACKAGE);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
        "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
        "-S", base.resolve("src/main/res").toString()));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    // The TreeSet makes the list sorted and deduplicated, so two AARs declaring the same package
    // give one entry in the colon-separated value.
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Process aapt = new ProcessBuilder(cmd).inheritIO().start();
    // A non-zero exit stops the run before aliasLStar, the update APKs and the config are written.
    if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
    aliasLStar(gen);
    // The update the server stand-in offers: the app's manifest without its application part, at a
    // higher version code, as the app's own package and as another one.
    Path update = target.resolve("update");
    Files.createDirectories(update);
    Path manifest = update.resolve("AndroidManifest.xml");
    // (?s) lets .* span lines and it is greedy, so everything from the first <application to the
    // last </application> goes; a manifest with versionCode="1" ends up with versionCode="2" and
    // versionName="1.1".
    Files.writeString(manifest, Files.readString(base.resolve("src/main/AndroidManifest.xml"))
        .replaceAll("(?s)<application.*</application>", "").replaceAll("versionCode=\"\\d+", "versionCode=\"2")
        .replaceAll("versionName=\"[^\"]*", "versionName=\"1.1"));
    for (String pkg : new String[] {APP_PACKAGE, APP_PACKAGE + ".other"}) {
      // No -S is given, so each APK holds only the manifest; the second one is renamed to the
      // package plus ".other" and named like <package>-2.apk.
      Process apk = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(), "-I", FRAMEWORK,
          "--rename-manifest-package", pkg,
          "-F", update.resolve(pkg + "-2.apk").toString()).inheritIO().start();
      if (apk.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + APP_PACKAGE + "\n");
  }

  /** Copies the AAR's classes into classes, its res into res, and returns its package when it has resources. */
  static String unpack(Path aar, Path classes, Path res) throws IOException {
    String pkg = null;
    boolean hasR = false;
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // classes.jar and every jar under libs/ are all extracted into the same classes folder.
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
        } else if (n.startsWith("res/")) {
          Path out = res.resolve(n);
          Files.createDirectories(out.getParent());
          try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        } else if (n.equals("AndroidManifest.xml")) {
          // Only the first package="..." match in the manifest text is taken.
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
          if (m.find()) pkg = m.group(1);
        } else if (n.equals("R.txt")) {
          // An AAR without R.txt, or with an empty one, keeps hasR false, so a null package is
          // returned even when its manifest names one.
          hasR = zip.getInputStream(e).readAllBytes().length > 0;
        }
      }
    }
    return hasR ? pkg : null;
  }

  static void unjar(InputStream in, Path classes) throws IOException {
    // The ZipInputStream is left open; the caller's try closes the underlying entry stream.
    ZipInputStream jar = new ZipInputStream(in);
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      // META-INF entries are skipped so manifests and signature files from several jars don't
      // overwrite each other in one folder.
      if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
      Path out = classes.resolve(e.getName());
      Files.createDirectories(out.getParent());
      // Files.copy reads the ZipInputStream only up to the end of the current entry.
      Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** Rewrites what aapt v1 against the API 29 framework can't read. */
  static void fixResources(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
    for (Path d : dirs) {
      // Matches a -vNN qualifier followed by another qualifier or the end, e.g. values-v31 or
      // drawable-night-v30 are deleted while values-v29 stays.
      Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
      if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(d);
    }
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) { xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    // Definitions are gathered from every file first because a macro may be used in a different
    // file from the one defining it.
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path p : xml) {
      Matcher m = macro.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path p : xml) {
      String s = Files.readString(p), o = s;
      s = macro.matcher(s).replaceAll("");
      // Up to five rounds expand macros that refer to other macros; an unknown name is put back
      // unchanged, so an unresolvable reference just exhausts the five rounds.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        s = sb.toString();
      }
      // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
      // format is removed from android: attribute references in either attribute order, here and
      // on the next line.
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
      s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
      // Only dimens whose value ends in % are rewritten as generic items.
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
      s = s.replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
      s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
      s = s.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
      // Outside values folders, "@id/ references become "@+id/ so that ids used without being
      // declared are created.
      if (!p.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
      // Files are rewritten only when a substitution changed them.
      if (!s.equals(o)) Files.writeString(p, s);
    }
  }

  /** core reads X_android_lStar, which went with android:lStar: point it at X_lStar's index. */
  static void aliasLStar(Path gen) throws IOException {
    List<Path> rs;
    try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(p -> p.endsWith("R.java")).collect(Collectors.toList()); }
    // For a line such as "public static final int ColorStateListItem_lStar=3;" group 2 is
    // ColorStateListItem and group 3 is 3, which yields an added
    // ColorStateListItem_android_lStar=3.
    Pattern p = Pattern.compile("(public static (?:final )?int )(\\w+)_lStar\\s*=\\s*(\\d+);");
    for (Path r : rs) {
      String s = Files.readString(r);
      Matcher m = p.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String alias = m.group(2) + "_android_lStar";
        // No alias is added when the file already declares one with that exact " name=" spelling.
        String add = s.contains(" " + alias + "=") ? "" : "\n        " + m.group(1) + alias + "=" + m.group(3) + ";";
        m.appendReplacement(sb, Matcher.quoteReplacement(m.group() + add));
      }
      m.appendTail(sb);
      Files.writeString(r, sb.toString());
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts deeper paths before their parents, so each directory is already empty
      // when it is deleted.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
