// Stand-in for Volley's Response (obfuscated name): its listener types.
package com.a.a;

public class p {
    public interface b<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(u error);
    }
}
