// Stand-in for Firebase's exception mapper that the auth API client is made with; nothing in the
// project asks it anything, so it has no members.
package r7;

public class f_2 {
}
