package cc.quanebex.tuku;

public final class Manifest {
  public static final class permission {

    /**
     * Auto-generated: DO NOT EDIT
     *
     */
    public static final String JPUSH_MESSAGE = "cc.quanebex.tuku.permission.JPUSH_MESSAGE";
  }
}
