import com.android.tools.build.jetifier.core.config.*; import com.android.tools.build.jetifier.processor.*; import java.io.File; import java.util.*;
/** Build step: rewrites support-library AARs to AndroidX in place (each argument is an .aar file). */
public class Jetify { public static void main(String[] a) throws Exception {
  Config c = ConfigParser.INSTANCE.loadDefaultConfig();
  Processor p = Processor.Companion.createProcessor3(c, false, false, true, false, false, null);
  for (String f : a) {
    File in = new File(f), out = new File(f + ".jetified");
    Set<FileMapping> m = new HashSet<>(); m.add(new FileMapping(in, out));
    p.transform(m, true);
    if (!out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
  }
}}
