/*
 * Holds one due_date as text and a double amount.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMInstruction {
  public String due_date;
  public double amount;
}
