/*
 * Holds a component's name and a double amount, zero unless set.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMComponent {
  public String name;
  public double amount;
}
