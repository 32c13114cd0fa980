/*
 * Lists the components of a benefit as a nested GraphQL field. The parent DOMBenefit's id becomes
 * the case_id of a DOMCaseID, and listComponents on the DOMBenefitGQL facade is called with it.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.core.domainapi.gql.facade.struct.DOMComponent;
import norvora.core.domainapi.gql.facade.struct.DOMComponentList;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class ComponentListDataFetcher implements DataFetcher<List<DOMComponent>> {
  @Override
  public List<DOMComponent> get(DataFetchingEnvironment env) throws Exception {
    // Only the dtls list of the DOMComponentList is returned, so the wrapper itself is not exposed
    // to the schema; a null reply would throw NullPointerException on this access.
    return getDetailsFromFacade(env).dtls;
  }

  private DOMComponentList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "listComponents";
    DOMComponentList componentList = (DOMComponentList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return componentList;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();
    DOMBenefit domBenefit = env.getSource();

    domCaseID.case_id = domBenefit.id;

    return domCaseID;
  }
}
