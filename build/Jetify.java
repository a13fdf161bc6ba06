import com.android.tools.build.jetifier.core.config.*; import com.android.tools.build.jetifier.processor.*; import java.io.File; import java.util.*;
/** Build step: rewrites support-library AARs to AndroidX in place (each argument is an .aar file). */
public class Jetify { public static void main(String[] aars) throws Exception {
  Config config = ConfigParser.INSTANCE.loadDefaultConfig();
  Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
  for (String aar : aars) {
    File in = new File(aar), out = new File(aar + ".jetified");
    Set<FileMapping> mappings = new HashSet<>(); mappings.add(new FileMapping(in, out));
    processor.transform(mappings, true);
    if (!out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
  }
}}
