/*
 * Reads the expected next payment of a case. The case_id argument is copied into a DOMCaseID and
 * passed to readExpectedNextPaymentByCaseID on the DOMPaymentGQL facade, and the
 * DOMExpectedNextPayment reply is returned unchanged.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMExpectedNextPayment;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class ExpectedNextPaymentDataFetcher implements DataFetcher<DOMExpectedNextPayment>{

  @Override
  public DOMExpectedNextPayment get(DataFetchingEnvironment env) throws Exception {
    return getExpectedNextPaymentFromFacade(env);
  }

  private DOMExpectedNextPayment getExpectedNextPaymentFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMPaymentGQL";
    String facadeMethodName = "readExpectedNextPaymentByCaseID";
    // Unlike the benefit fetchers, this one calls the payment facade; the cast throws
    // ClassCastException if the reply has any other type.
    DOMExpectedNextPayment expectedNextPayment = (DOMExpectedNextPayment) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return expectedNextPayment;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();

    domCaseID.case_id = (Long) env.getArgument("case_id");

    return domCaseID;

  }

}
