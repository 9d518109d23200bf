// Stand-in for Google Play services' RemoteCall: a runs the call against a connected client,
// completing the task source it is given.
package s5;

public interface j_2 {
    void a(Object client, Object taskSource);
}
