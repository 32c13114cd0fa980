/*
 * Reads the next payment of one benefit. The benefit_id argument is placed in a DOMBenefitID,
 * readNextPaymentByBenefitID on the DOMPaymentGQL facade is called, and the DOMNextPayment reply
 * is returned as it comes.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.core.domainapi.gql.facade.struct.DOMNextPayment;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class NextPaymentDataFetcher implements DataFetcher<DOMNextPayment>{

  @Override
  public DOMNextPayment get(DataFetchingEnvironment env) throws Exception {
    return getNextPaymentFromFacade(env);
  }

  private DOMNextPayment getNextPaymentFromFacade(DataFetchingEnvironment env) {
    DOMBenefitID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMPaymentGQL";
    String facadeMethodName = "readNextPaymentByBenefitID";
    DOMNextPayment nextPayment = (DOMNextPayment) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return nextPayment;
  }

  private DOMBenefitID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMBenefitID domBenefitID = new DOMBenefitID();

    // The ID comes from the query argument, not from a parent object; it must be a Long or the
    // cast throws ClassCastException.
    domBenefitID.benefit_id = (Long) env.getArgument("benefit_id");

    return domBenefitID;

  }

}
