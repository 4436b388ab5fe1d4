package unnamed;

public interface c5 {

    p1 c(p1.a callback);

    void e(p1 mode);

    void f(p1 mode);

}
